/*
 * Task callback type whose delivered result is a StorageView.
 */
package app.files;

import app.core.task.TaskCallback;

public interface StorageInfoContract extends TaskCallback<StorageView> {

}

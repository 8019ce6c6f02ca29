/*
 * Ties TaskCallback to FileCleanView for the presenter and adds no members.
 */
package file.clean.ui;

import app.core.task.TaskCallback;

public interface FileCleanPresenterContract extends TaskCallback<FileCleanView> {
}

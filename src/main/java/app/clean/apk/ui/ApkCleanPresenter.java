/*
 * Ties the APK clean presenter to task callbacks that carry an ApkCleanView.
 */
package app.clean.apk.ui;

import app.core.task.TaskCallback;

public interface ApkCleanPresenter extends TaskCallback<ApkCleanView> {
}

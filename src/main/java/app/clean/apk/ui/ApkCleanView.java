/*
 * Marks the APK clean screen as an Identifiable view for its presenter.
 */
package app.clean.apk.ui;

import app.core.task.Identifiable;

public interface ApkCleanView extends Identifiable {
}

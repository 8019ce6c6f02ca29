/*
 * Identifiable marker type for the file clean screen, adding no members.
 */
package file.clean.ui;

import app.core.task.Identifiable;

public interface FileCleanView extends Identifiable {
}

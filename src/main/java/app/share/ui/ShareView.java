/*
 * Marker interface for share screens; it adds nothing beyond Identifiable.
 */
package app.share.ui;

import app.core.task.Identifiable;

public interface ShareView extends Identifiable {

}

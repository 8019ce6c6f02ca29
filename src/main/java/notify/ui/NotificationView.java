/*
 * Marker type for the notification screen's view, adding nothing to Identifiable.
 */
package notify.ui;

import app.core.task.Identifiable;

public interface NotificationView extends Identifiable {}

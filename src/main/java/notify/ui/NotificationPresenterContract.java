/*
 * Binds TaskCallback to NotificationView for the notification presenter.
 */
package notify.ui;

import app.core.task.TaskCallback;

public interface NotificationPresenterContract extends TaskCallback<NotificationView> {}

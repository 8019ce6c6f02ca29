/*
 * Holds the current NotificationView. onResult attaches it and onComplete clears it, and each
 * presenter owns its own TaskExecutor.
 */
package notify.ui;

import app.core.task.TaskExecutor;

public class NotificationPresenterImpl implements NotificationPresenterContract {
    public NotificationView view;
    public final TaskExecutor taskRunner = new TaskExecutor();

    @Override
    public void onResult(NotificationView view) { this.view = view; }
    @Override
    public void onComplete() { view = null; }
}

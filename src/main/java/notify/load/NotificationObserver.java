/*
 * Bridges the Single from NotificationTask to its callback. On success it wraps the AppInfo list
 * in a NotificationResult, and on failure it passes only the error message. The Disposable is not
 * kept.
 */
package notify.load;

import java.util.List;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class NotificationObserver implements SingleObserver {
    public final NotificationTask task;

    @Override
    public void onSuccess(Object o) {
        List items = (List) o;
        task.callback.onSuccess(new NotificationTask.NotificationResult(items));
    }

    @Override
    public void onError(Throwable e) {
        task.callback.onError(e.getMessage());
    }

    @Override
    public void onSubscribe(Disposable d) {}

    public NotificationObserver(NotificationTask task) {
        this.task = task;
    }
}

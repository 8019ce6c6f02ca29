package app.info.list;

import java.util.List;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Hands the pipeline's list or error to the task's callback. onSubscribe ignores its argument.
 */
public class AppListObserver implements SingleObserver {
    public final AppListTask task;

    @Override
    public void onSuccess(Object o) {
        List apps = (List) o;
        task.callback.onSuccess(new AppListTask.AppListResult(apps));
    }

    @Override
    public void onError(Throwable e) {
        // getMessage() may be null, so onError can receive null.
        task.callback.onError(e.getMessage());
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    public AppListObserver(AppListTask task) {
        this.task = task;
    }
}

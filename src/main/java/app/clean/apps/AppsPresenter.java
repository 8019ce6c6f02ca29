/*
 * Holds the attached view, which onResult sets and onComplete clears. It starts loading the app
 * list on the CPU executor with a callback that checks the view again when the result arrives.
 */
package app.clean.apps;

import app.core.task.MvpFragment;
import app.core.task.TaskExecutor;
import app.core.task.ExecutorType;
import app.info.list.AppListTask;

/**
 * 应用 Presenter。
 */
public class AppsPresenter implements AppsPresenterContract {
    public final TaskExecutor loader = new TaskExecutor();
    public AppsView view;

    @Override
    public void onResult(AppsView view) {
        this.view = view;
    }

    public void loadApps() {
        if (view != null) {
            ((MvpFragment) view).showLoading();
        }
        loader.execute(new AppListTask(), new AppListTask.AppListRequest(),
                new AppsLoadCallback(this), ExecutorType.CPU);
    }

    @Override
    public void onComplete() {
        this.view = null;
    }
}

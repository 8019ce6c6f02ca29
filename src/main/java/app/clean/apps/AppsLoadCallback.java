/*
 * Delivers the app-list task result to AppsPresenter's view. It fills the fragment and its adapter
 * and hides the loading indicator, or shows the error. Both paths cast the view to AppsFragment
 * and MvpFragment, so the view must be both.
 */
package app.clean.apps;

import com.galsalia.room.module.apps.AppsFragment;

import java.util.List;

import app.core.task.MvpFragment;
import app.core.task.Task;
import app.info.list.AppListTask;
import app.info.model.AppInfoModel;

/**
 * 加载回调。
 */
public class AppsLoadCallback implements Task.ResultCallback {
    public final AppsPresenter presenter;

    public AppsLoadCallback(AppsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object output) {
        AppListTask.AppListResult result = (AppListTask.AppListResult) output;
        // onComplete clears the presenter's view, so a result that arrives after detach is
        // dropped.
        if (presenter.view != null) {
            List<AppInfoModel> apps = result.apps;
            AppsFragment fragment = (AppsFragment) presenter.view;
            fragment.showApps(apps);
            // The same list goes to the fragment and the adapter, followed by a full refresh.
            fragment.adapter.setItems(apps);
            fragment.adapter.notifyDataSetChanged();
            ((MvpFragment) presenter.view).dismissLoading();
        }
    }

    @Override
    public void onError(String message) {
        if (presenter.view != null) {
            ((AppsFragment) presenter.view).showError(message);
            ((MvpFragment) presenter.view).dismissLoading();
        }
    }
}

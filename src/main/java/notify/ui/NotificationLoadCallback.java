package notify.ui;

import com.galsalia.room.module.notification.NotificationFragment;

import app.core.task.MvpFragment;
import app.core.task.Task;
import notify.load.NotificationTask;
import app.util.common.helper.LogUtils;

/**
 * Fills the fragment's adapter on success. It hides the loading indicator on both success and
 * error.
 */
public class NotificationLoadCallback implements Task.ResultCallback {
    public final NotificationPresenterImpl presenter;

    @Override
    public void onSuccess(Object result) {
        NotificationTask.NotificationResult data = (NotificationTask.NotificationResult) result;
        NotificationView view = presenter.view;
        // view is null after onComplete, and results arriving then are dropped.
        if (view != null) {
            // Assumes the attached view is a NotificationFragment and an MvpFragment. Any other
            // view type throws ClassCastException.
            NotificationFragment fragment = (NotificationFragment) view;
            fragment.adapter.setItems(data.items);
            fragment.adapter.notifyDataSetChanged();
            ((MvpFragment) presenter.view).hideLoading();
        }
    }

    @Override
    public void onError(String message) {
        LogUtils.e(message);
        NotificationView view = presenter.view;
        if (view != null) {
            ((MvpFragment) view).hideLoading();
        }
    }

    public NotificationLoadCallback(NotificationPresenterImpl presenter) {
        this.presenter = presenter;
    }
}

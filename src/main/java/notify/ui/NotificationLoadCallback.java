/*
 * Receives NotificationTask's outcome for the presenter. On success it puts the items into the
 * fragment's adapter, refreshes it and hides loading. On error it logs the message and only hides
 * loading.
 */
package notify.ui;

import com.galsalia.room.module.notification.NotificationFragment;

import app.core.task.MvpFragment;
import app.core.task.Task;
import notify.load.NotificationTask;
import com.blankj.utilcode.util.LogUtils;

public class NotificationLoadCallback implements Task.ResultCallback {
    public final NotificationPresenterImpl presenter;

    @Override
    public void onSuccess(Object result) {
        NotificationTask.NotificationResult data = (NotificationTask.NotificationResult) result;
        NotificationView view = presenter.view;
        // view becomes null after the presenter's onComplete, so a late result is dropped without
        // touching the UI.
        if (view != null) {
            // The attached view must be a NotificationFragment, or this cast throws.
            NotificationFragment fragment = (NotificationFragment) view;
            fragment.appsAdapter.setItems(data.items);
            // setItems comes first so that the refresh draws the new list.
            fragment.appsAdapter.notifyDataSetChanged();
            fragment.dismissLoading();
        }
    }

    @Override
    public void onError(String message) {
        LogUtils.e(message);
        NotificationView view = presenter.view;
        if (view != null) {
            ((MvpFragment) view).dismissLoading();
        }
    }

    public NotificationLoadCallback(NotificationPresenterImpl presenter) {
        this.presenter = presenter;
    }
}

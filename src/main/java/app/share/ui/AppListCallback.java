/*
 * Receives the outcome of an app scan for the share screen. On success it loads the scanned apps
 * into the share fragment's adapter and hides loading, and on error it logs the message and hides
 * loading. Both paths skip the UI when the controller has no attached view.
 */
package app.share.ui;

import com.galsalia.room.module.apkshare.ShareFragment;

import java.util.List;

import app.core.task.MvpFragment;
import app.core.task.Task;
import app.scan.model.AppInfo;
import app.scan.task.AppScanTask;

import com.blankj.utilcode.util.LogUtils;

/**
 * app 应用列表回调
 */
public class AppListCallback implements Task.ResultCallback {
    public final ShareController controller;

    public AppListCallback(ShareController controller) {
        this.controller = controller;
    }

    @Override
    public void onSuccess(Object obj) {
        // The result must be an AppScanResult and the view a ShareFragment, or these casts throw
        // ClassCastException.
        AppScanTask.AppScanResult result = (AppScanTask.AppScanResult) obj;
        ShareView appView = controller.view;
        if (appView != null) {
            List<AppInfo> apps = result.apps;
            ShareFragment fragment = (ShareFragment) appView;
            fragment.adapter.setItems(apps);
            // The whole list is redrawn after its items are replaced.
            fragment.adapter.notifyDataSetChanged();
            ((MvpFragment) controller.view).dismissLoading();
        }
    }

    @Override
    public void onError(String msg) {
        LogUtils.d(msg);
        ShareView appView = controller.view;
        if (appView != null) {
            ((MvpFragment) appView).dismissLoading();
        }
    }
}

package app.clean.apk.ui;

import app.core.task.Task;
import app.files.scan.CountScanTask;
import com.blankj.utilcode.util.LogUtils;

/**
 * After a count scan succeeds, reloads the list through showApps with the saved appList and
 * installed flag, without a loading dialog; errors are only logged.
 */
public class ApkReloadCallback implements Task.ResultCallback {

    public final ApkCleanPresenterImpl presenter;

    public ApkReloadCallback(ApkCleanPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        CountScanTask.CountResult r = (CountScanTask.CountResult) result;

        // Skips the reload when the view has been detached, since showApps would have no screen to
        // update.
        if (presenter.view != null) {
            // 重新加载列表，不用显示loading等待框
            presenter.showApps(presenter.appList, presenter.installed, false);
        }
    }

    @Override
    public void onError(String error) {
        LogUtils.e(error);
    }
}

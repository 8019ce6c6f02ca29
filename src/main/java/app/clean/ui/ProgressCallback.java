package app.clean.ui;

import com.flash.clean.R;

import app.core.task.Task;

import app.icon.AppIcon;

import app.usage.RecentAppsTask;

import com.galsalia.room.module.main.MainFragment;

import java.util.List;

import com.blankj.utilcode.util.StringUtils;

/**
 * 任务结果回调，根据扫描结果更新进度和列表
 */
public class ProgressCallback implements Task.ResultCallback {

    public final ScanPresenter presenter;

    /**
     * 任务成功回调
     *
     * @param data 扫描结果，包含剩余应用列表和总数
     */
    @Override
    public void onSuccess(Object data) {
        RecentAppsTask.RecentAppsResult result = (RecentAppsTask.RecentAppsResult) data;

        int progress = result.getApps().size(); // 剩余数量
        int total = result.count; // 总数
        List<AppIcon> apps = result.getApps();

        // The bound view must be a MainFragment; the cast throws ClassCastException otherwise.
        MainFragment fragment = (MainFragment) presenter.view;
        // The bar shows the handled share: with total 10 and 4 remaining, (10 - 4) / 10 = 0.6; with
        // no apps at all, nothing is left to handle.
        fragment.mBtnOptimize.setEnabled(true);
        // 更新进度条
        fragment.mProgressBar.setProgress(total == 0 ? 1.0F : (total - progress) * 1.0F / total);
        fragment.resultAdapter.setItems(apps);
        fragment.mTvPrompt.setText(StringUtils.getString(R.string.apps_slow_down_your_phone, apps.size()));
    }

    @Override
    public void onError(String error) {

    }

    public ProgressCallback(ScanPresenter presenter) {
        this.presenter = presenter;
    }
}

/*
 * Receives the collected app list from the scan stream and hands it to the owning task's callback,
 * wrapped in an AppScanResult on success or as the exception message on error.
 */
package app.scan.task;

import java.util.List;

import app.scan.model.AppInfo;

import io.reactivex.SingleObserver;

/**
 * 应用列表回调处理类
 */
public class AppListCallback implements SingleObserver {

    public final AppScanTask task;

    public AppListCallback(AppScanTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(Object o) {
        List<AppInfo> appInfos = (List<AppInfo>) o;
        task.callback.onSuccess(new AppScanTask.AppScanResult(appInfos));
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
    }

    @Override
    public void onError(Throwable throwable) {
        // 打印异常并把错误信息交给任务回调
        throwable.printStackTrace();
        // getMessage may be null, and in that case null is passed on as is.
        task.callback.onError(throwable.getMessage());
    }
}

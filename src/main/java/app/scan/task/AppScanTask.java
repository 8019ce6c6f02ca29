/*
 * Lists installed applications, keeps those without the system flag, turns each one into an
 * AppInfo and reports the whole list once through the task callback. No scheduler is applied in
 * execute, so the pipeline runs on the calling thread and the callback fires before execute
 * returns.
 */
package app.scan.task;

import android.content.pm.ApplicationInfo;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import app.core.task.Task;

import app.scan.model.AppInfo;

import app.util.density.DensityUtils;

/**
 * 应用扫描任务类，继承自 Task
 */
public class AppScanTask extends Task {

    /**
     * 应用扫描结果封装类
     */
    public static class AppScanResult implements TaskResult {
        /**
         * Only apps whose label, icon and package info all loaded are here; the mapper drops
         * failures as empty streams, so the list can be shorter than the filtered count, or empty.
         */
        public final List<AppInfo> apps; // 扫描到的应用信息列表

        public AppScanResult(List<AppInfo> apps) {
            this.apps = apps;
        }
    }

    /**
     * 应用扫描请求封装类
     */
    public static class AppScanRequest implements TaskRequest {
    }

    /**
     * 执行应用扫描任务
     *
     * @param request 任务请求（此处为空）
     */
    @Override
    public void execute(TaskRequest request) {
        // Any request of another type fails this cast with a ClassCastException.
        final AppScanRequest appScanRequest = (AppScanRequest) request;
        // 获取已安装应用列表
        List<ApplicationInfo> allApps = DensityUtils.getInstalledApplications();

        SimpleDateFormat formatter = new SimpleDateFormat(
                DensityUtils.decode("y0y9yfya.2M8M3.4d-d7"),
                Locale.getDefault()
        );

        // 过滤系统应用，转换为 AppInfo，汇总成列表后回调
        io.reactivex.Observable.fromIterable(allApps)
                .filter(new NonSystemAppFilter(this))
                .flatMap(new AppInfoMapper(this))
                .toList()
                .subscribe(new AppListCallback(this));
    }
}

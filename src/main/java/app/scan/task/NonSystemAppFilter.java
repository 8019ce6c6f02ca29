package app.scan.task;

import android.content.pm.ApplicationInfo;

/**
 * 非系统应用过滤器，用于过滤掉系统预装应用，保留用户安装的第三方应用
 */
public class NonSystemAppFilter implements io.reactivex.functions.Predicate {

    public NonSystemAppFilter(AppScanTask task) {
    }

    /**
     * 判断一个应用是否为非系统应用
     *
     * @param app 应用信息对象（ApplicationInfo）
     * @return true 表示是第三方应用，false 表示是系统应用
     */
    @Override
    public boolean test(Object app) {
        // Updated system apps keep FLAG_SYSTEM, so they are filtered out too; only user-installed
        // apps pass.
        ApplicationInfo info = (ApplicationInfo) app;
        // 检查应用的 flags 是否包含 FLAG_SYSTEM，若不包含则表示该应用不是系统应用
        return (info.flags & ApplicationInfo.FLAG_SYSTEM) == 0;
    }
}

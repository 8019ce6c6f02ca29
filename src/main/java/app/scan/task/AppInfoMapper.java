package app.scan.task;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import app.scan.model.AppInfo;

import com.blankj.utilcode.util.Utils;

/**
 * 应用信息映射器，将原始 ApplicationInfo 转换为自定义的 AppInfo 对象
 */
public class AppInfoMapper implements io.reactivex.functions.Function {

    /**
     * The task argument is not kept.
     */
    public AppInfoMapper(AppScanTask task) {
    }

    /**
     * 将 ApplicationInfo 转换为 AppInfo
     *
     * @param source 原始 ApplicationInfo 对象
     * @return 包含 AppInfo 的流，若转换失败则为空流
     */
    @Override
    public Object apply(Object source) {
        ApplicationInfo src = (ApplicationInfo) source;
        // Any exception drops only this app through the empty result, for example
        // NameNotFoundException when a package is removed mid-scan.
        try {
            // 获取应用的 PackageManager
            PackageManager pm = Utils.getApp().getPackageManager();
            // 构建自定义 AppInfo 对象
            AppInfo target = new AppInfo();
            target.name = src.loadLabel(pm).toString(); // 获取应用名称
            target.icon = src.loadIcon(pm);             // 获取应用图标
            // Flags 0 requests basic package info only; versionName may still be null.
            target.versionName = pm.getPackageInfo(src.packageName, 0).versionName; // 获取版本名称

            target.sourceDir = src.sourceDir; // APK安装路径

            return io.reactivex.Observable.just(target);
        } catch (Exception e) {
            e.printStackTrace(); // 打印异常信息
            return io.reactivex.Observable.empty(); // 返回空流
        }
    }
}

/*
 * Turns one ApplicationInfo into an AppInfoModel for AppListTask's flatMap. It reads label, icon,
 * version and install time from the package manager, and from API 26 it reads the storage used by
 * the app's uid. The date formatter it is given is shared by all apps in one run, and the task
 * argument is not kept.
 */
package app.info.list;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.blankj.utilcode.util.Utils;

import java.text.SimpleDateFormat;

import app.info.model.AppInfoModel;
import app.util.density.DensityUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Maps one ApplicationInfo to an AppInfoModel. Any failure for that app returns
 * Observable.empty() instead of throwing.
 */
public class AppSizeMapper implements Function {
    public final SimpleDateFormat dateFormat;

    @Override
    public Object apply(Object o) {
        ApplicationInfo info = (ApplicationInfo) o;
        try {
            PackageManager pm = Utils.getApp().getPackageManager();
            AppInfoModel appInfo = new AppInfoModel();
            appInfo.packageName = info.packageName;
            appInfo.label = info.loadLabel(pm).toString();
            appInfo.icon = info.loadIcon(pm);
            // getPackageInfo throws if the package is gone by now, and the outer catch then drops
            // only this app.
            PackageInfo pkgInfo = pm.getPackageInfo(info.packageName, 0);
            // firstInstallTime is milliseconds since the epoch, rendered with the shared
            // dateFormat.
            appInfo.installDate = dateFormat.format(pkgInfo.firstInstallTime);
            appInfo.version = pkgInfo.versionName;
            Context context = Utils.getApp();
            // -1 means the size could not be determined
            long sizeBytes = -1L;
            // StorageStatsManager exists only from API 26 (O), so on older devices the size stays
            // -1.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The service name comes from DensityUtils.decode, and a null manager also leaves
                // the size at -1.
                StorageStatsManager ssm = (StorageStatsManager) context.getSystemService(DensityUtils.decode("s0t9ofraa2g8e3s4t-a7t2s7"));
                if (ssm != null) {
                    // A failed query is swallowed here, so the app is still listed but without a
                    // size.
                    try {
                        StorageStats stats = ssm.queryStatsForUid(info.storageUuid, info.uid);
                        // Total is code plus data plus cache. For example, 10 MB + 2 MB + 1 MB
                        // gives 13,631,488 bytes, and the sum of these counts cannot equal -1.
                        sizeBytes = stats.getDataBytes() + stats.getCacheBytes() + stats.getAppBytes();
                    } catch (Exception ignored) {}
                }
            }
            appInfo.sizeBytes = sizeBytes;
            // A known size becomes readable text through formatFileSize, otherwise the fallback
            // text from DensityUtils.decode is stored.
            appInfo.setSizeText(sizeBytes != -1L ? android.text.format.Formatter.formatFileSize(Utils.getApp(), sizeBytes) :
                    DensityUtils.decode(""));
            return Observable.just(appInfo);
        } catch (Exception e) {
            e.printStackTrace();
            return Observable.empty();
        }
    }

    public AppSizeMapper(AppListTask task, SimpleDateFormat dateFormat) {
        this.dateFormat = dateFormat;
    }
}

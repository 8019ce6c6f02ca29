/*
 * Maps a package name to an Observable of its icon for use in flatMap. System apps and this app's
 * own package yield an empty Observable, and every other package yields one AppIcon.
 */
package app.usage;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.Utils;

import com.blankj.utilcode.util.AppUtils;
import app.icon.AppIcon;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * 应用图标加载器
 */

public class AppIconLoader implements Function {

    public AppIconLoader(RecentAppsTask task) {
    }

    @Override
    public Object apply(Object o) {
        // The input must be a String, and this cast sits outside the try block, so a wrong type is
        // not caught here.
        String packageName = (String) o;
        try {
            if (AppUtils.isAppSystem(packageName) || AppUtils.getAppPackageName().equals(packageName)) {
                return Observable.empty();
            }

            AppIcon icon = new AppIcon();
            ApplicationInfo info;

            PackageManager pm = Utils.getApp().getPackageManager();
            // For a package that is not installed this throws NameNotFoundException, which the
            // catch turns into an empty Observable, so that name is dropped.
            info = pm.getApplicationInfo(packageName, 0);
            icon.icon = info.loadIcon(pm);

            return Observable.just(icon);

        } catch (Exception e) {
            e.printStackTrace();
            return Observable.empty();
        }
    }
}

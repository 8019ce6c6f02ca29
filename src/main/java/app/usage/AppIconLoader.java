package app.usage;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.Utils;

import app.common.util.AppUtils;
import app.icon.AppIcon;

import ukn.nsm.ukn.ukn_2;

/**
 * 应用图标加载器
 */

public class AppIconLoader implements ukn_2 {

    public AppIconLoader(RecentAppsTask task) {
    }

    /**
     * Maps one package name to an optional AppIcon. System apps, this app itself and any lookup
     * failure all give an empty result instead of an error.
     */
    @Override
    public Object apply(Object o) {
        String s = (String) o;
        try {
            if (AppUtils.isSystemApp(s) || AppUtils.getAppPackageName().equals(s)) {
                return ukn.nsm.ukn_2.nsm();
            }

            AppIcon icon = new AppIcon();
            ApplicationInfo info;

            PackageManager pm = Utils.bwi().getPackageManager();
            info = pm.getApplicationInfo(s, 0);
            String label = info.name;
            String name = info.packageName;
            icon.icon = info.loadIcon(pm);

            return ukn.nsm.ukn_2.nsm(icon);

        } catch (Exception e) {
            e.printStackTrace();
            return ukn.nsm.ukn_2.nsm();
        }
    }
}

package app.info.list;

import android.content.pm.ApplicationInfo;

import app.util.common.helper.AppUtils;
import ukn.nsm.ukn.glp_2;

public class ThirdPartyAppFilter implements glp_2 {
    // Keeps installed apps other than this one that are not system apps
    @Override
    public boolean test(Object o) {
        ApplicationInfo info = (ApplicationInfo) o;
        // Updated system apps also carry FLAG_SYSTEM, so they are excluded as well.
        return !AppUtils.getAppPackageName().equals(info.packageName) && (info.flags & ApplicationInfo.FLAG_SYSTEM) == 0;
    }

    public ThirdPartyAppFilter(AppListTask this_) {
    }
}

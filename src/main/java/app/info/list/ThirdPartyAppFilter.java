package app.info.list;

import android.content.pm.ApplicationInfo;

import com.blankj.utilcode.util.AppUtils;
import io.reactivex.functions.Predicate;

public class ThirdPartyAppFilter implements Predicate {
    // Keeps installed apps other than this one that are not system apps
    @Override
    public boolean test(Object o) {
        ApplicationInfo info = (ApplicationInfo) o;
        // Updated system apps also carry FLAG_SYSTEM, so they are excluded as well.
        return !AppUtils.getAppPackageName().equals(info.packageName) && (info.flags & ApplicationInfo.FLAG_SYSTEM) == 0;
    }

    public ThirdPartyAppFilter(AppListTask task) {
    }
}

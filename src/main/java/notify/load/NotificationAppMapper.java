/*
 * Converts each ApplicationInfo that reaches NotificationTask's flatMap into an AppInfo carrying
 * its label, icon, package name and uid.
 */
package notify.load;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.Utils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import app.model.AppInfo;

public class NotificationAppMapper implements Function {
    @Override
    public Object apply(Object o) {
        // Builds an AppInfo per app. A failure returns Observable.empty()
        // instead of throwing.
        ApplicationInfo info = (ApplicationInfo) o;
        try {
            // Label and icon loading go through the package manager, so a failing app is skipped
            // and the result list may be shorter than the filtered input.
            PackageManager pm = Utils.getApp().getPackageManager();
            AppInfo appInfo = new AppInfo();
            appInfo.label = info.loadLabel(pm).toString();
            appInfo.icon = info.loadIcon(pm);
            appInfo.packageName = info.packageName;
            // Only these four AppInfo fields are set here.
            appInfo.uid = info.uid;
            return Observable.just(appInfo);
        } catch (Exception e) {
            e.printStackTrace();
            return Observable.empty();
        }
    }

    public NotificationAppMapper(NotificationTask task) {}
}

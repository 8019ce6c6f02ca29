package notify.load;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.Utils;

import app.model.AppInfo;

public class NotificationAppMapper implements ukn.nsm.ukn.ukn_2 {
    @Override
    public Object apply(Object o) {
        // Builds an AppInfo per app. A failure returns ukn.nsm.ukn_2.nsm() with no argument
        // instead of throwing.
        ApplicationInfo info = (ApplicationInfo) o;
        try {
            PackageManager pm = Utils.getApp().getPackageManager();
            AppInfo appInfo = new AppInfo();
            appInfo.label = info.loadLabel(pm).toString();
            appInfo.icon = info.loadIcon(pm);
            appInfo.packageName = info.packageName;
            // size carries the app's uid here, not a byte count.
            appInfo.size = info.uid;
            return ukn.nsm.ukn_2.nsm(appInfo);
        } catch (Exception e) {
            e.printStackTrace();
            return ukn.nsm.ukn_2.nsm();
        }
    }

    public NotificationAppMapper(NotificationTask this_) {}
}

package notify.load;

import android.content.pm.ApplicationInfo;

import java.util.List;

import app.core.task.Task;
import app.model.AppInfo;

import lib.base.util.device.apps.DensityUtils;

public class NotificationTask extends Task {
    public static class NotificationRequest implements TaskRequest {}
    public static class NotificationResult implements TaskResult {
        public final List<AppInfo> items;
        public NotificationResult(List<AppInfo> items) { this.items = items; }
    }

    @Override
    public void execute(TaskRequest request) {
        List<ApplicationInfo> apps = DensityUtils.getInstalledApps();
        // The filter runs before the mapper, so system apps never load labels or icons. There are
        // no dates or sizes, unlike AppListTask.
        ukn.nsm.ukn_2.nsm(apps)
                .nsm(new NotificationFilter(this))
                .nsm(new NotificationAppMapper(this))
                .loz()
                .nsm(new NotificationObserver(this));
    }
}

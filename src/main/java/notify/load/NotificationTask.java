/*
 * Loads installed non-system apps as AppInfo items and reports them once through the task callback
 * as a NotificationResult.
 */
package notify.load;

import android.content.pm.ApplicationInfo;

import java.util.List;

import app.core.task.Task;
import app.model.AppInfo;

import app.util.density.DensityUtils;
import io.reactivex.Observable;

public class NotificationTask extends Task {
    public static class NotificationRequest implements TaskRequest {}
    public static class NotificationResult implements TaskResult {
        public final List<AppInfo> items;
        public NotificationResult(List<AppInfo> items) { this.items = items; }
    }

    @Override
    public void execute(TaskRequest request) {
        List<ApplicationInfo> apps = DensityUtils.getInstalledApplications();
        // No scheduler is applied, so the chain runs on the calling thread and
        // NotificationObserver fires the callback before execute returns. The request argument is
        // not read.
        Observable.fromIterable(apps)
                .filter(new NotificationFilter(this))
                .flatMap(new NotificationAppMapper(this))
                .toList()
                .subscribe(new NotificationObserver(this));
    }
}

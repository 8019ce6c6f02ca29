/*
 * Builds the list of installed apps, leaving out this app and system apps, as AppInfoModel entries
 * with label, icon, version, install date and size. Filter, mapper and observer each hold this
 * task, and the finished list goes once through the task callback as an AppListResult.
 */
package app.info.list;

import android.content.pm.ApplicationInfo;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import app.core.task.Task;
import app.info.model.AppInfoModel;

import app.util.density.DensityUtils;

import io.reactivex.Observable;

public class AppListTask extends Task {
    public static class AppListRequest implements TaskRequest {}
    public static class AppListResult implements TaskResult {
        public final List<AppInfoModel> apps;
        public AppListResult(List<AppInfoModel> apps) { this.apps = apps; }
    }

    @Override
    public void execute(TaskRequest request) {
        List<ApplicationInfo> apps = DensityUtils.getInstalledApplications();
        // One formatter, using a pattern from DensityUtils.decode and the device locale, is made
        // per run and shared by every app that AppSizeMapper maps.
        SimpleDateFormat sdf = new SimpleDateFormat(DensityUtils.decode("y0y9yfya.2M8M3.4d-d7"), Locale.getDefault());
        // No scheduler is given, so the chain runs on the thread that calls execute. Apps that
        // fail to map are dropped instead of failing the list, and toList emits one list, empty if
        // no app passes.
        Observable.fromIterable(apps)
                .filter(new ThirdPartyAppFilter(this))
                .flatMap(new AppSizeMapper(this, sdf))
                .toList()
                .subscribe(new AppListObserver(this));
    }
}

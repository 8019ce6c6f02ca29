/*
 * Collects recently used package names, turns them into icons and reports them together with an
 * installed-app count. Above Lollipop it reads usage stats for the last minute, and otherwise it
 * takes up to ten running tasks. The names then pass through AppIconLoader in flatMap, toList
 * gathers the surviving icons into one list, and RecentAppsCallback builds the result.
 */
package app.usage;

import android.app.ActivityManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.os.Build;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

import app.core.task.Task;

import app.icon.AppIcon;

import app.util.density.DensityUtils;

import io.reactivex.Observable;

/**
 * 获取最近使用的list
 */
public class RecentAppsTask extends Task {


    @Override
    public void execute(TaskRequest param) {

        RecentAppsParams params = (RecentAppsParams) param;

        List<String> packageNames = new ArrayList<>();

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            final UsageStatsManager usm = (UsageStatsManager) Utils.getApp().getSystemService(DensityUtils.decode("u0s9afgae2s8t3a4t-s7"));
            long endTimeMillis = System.currentTimeMillis();
            // 1 * 60 * 1000 = 60,000 ms, so the window spans the minute before now.
            long beginTimeMillis = endTimeMillis - 1 * 60 * 1000;

            List<UsageStats> appList = usm.queryUsageStats(UsageStatsManager.INTERVAL_DAILY,
                    beginTimeMillis, endTimeMillis);


            // A null list leaves packageNames empty, and the pipeline then delivers an empty icon
            // list.
            if (null != appList) {
                for (UsageStats usageStats : appList) {
                    packageNames.add(usageStats.getPackageName());
                }
            }
        } else {
            //noinspection deprecation
            for (ActivityManager.RunningTaskInfo rti : ((ActivityManager) Utils.getApp().getSystemService
                    (DensityUtils.decode("a0c9tfiav2i8t3y4"))).getRunningTasks(10)) {
                packageNames.add(rti.topActivity.getPackageName());
            }
        }


        // toList emits a single list even when every name is filtered out, so the callback gets a
        // result unless an error occurs.
        Observable.fromIterable(packageNames)
                .flatMap(new AppIconLoader(this))
                .toList()
                .subscribe(new RecentAppsCallback(this));
    }


    public static class RecentAppsParams implements TaskRequest {

    }


    public static class RecentAppsResult implements TaskResult {
        public int count;
        public List<AppIcon> apps;

        public RecentAppsResult(int count, List<AppIcon> apps) {
            this.count = count;
            this.apps = apps;
        }

        public List<AppIcon> getApps() {
            return apps;
        }
    }
}

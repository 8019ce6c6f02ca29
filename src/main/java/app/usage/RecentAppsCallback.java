/*
 * Receives the collected icon list from RecentAppsTask's pipeline and counts the installed
 * non-system packages. It then hands both to the task's callback as a RecentAppsResult, while
 * errors go to a task disposable as a message.
 */
package app.usage;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;

import java.util.List;

import app.core.task.Disposable;
import app.core.task.TaskDisposable;
import app.icon.AppIcon;

import io.reactivex.SingleObserver;

public class RecentAppsCallback implements SingleObserver {
    public final RecentAppsTask task;

    public RecentAppsCallback(RecentAppsTask task) {
        this.task = task;
    }

    @Override
    public void onError(Throwable e) {
        // Errors are routed through a fresh disposable from the task, which is cast to
        // TaskDisposable to reach reportError.
        Disposable disposable = task.createDisposable();
        String message = e.getMessage();
        ((TaskDisposable) disposable).reportError(message);
    }

    @Override
    public void onSuccess(Object o) {
        List<AppIcon> appIcons = (List<AppIcon>) o;


        // The count stays 0 when the package manager is null. Otherwise it counts each installed
        // package that is not a system app, separately from the recent list.
        int count = 0;
        PackageManager pm = Utils.getApp().getPackageManager();
        if (pm != null) {
            List<PackageInfo> packageInfoList = pm.getInstalledPackages(0);
            //返回已安装应用的信息
            for (int i = 0; i < packageInfoList.size(); i++) {
                PackageInfo pak = packageInfoList.get(i);
                {
                    if (!AppUtils.isAppSystem(pak.packageName)) {
                        count++;
                    }

                }
            }

        }

        task.callback.onSuccess(new RecentAppsTask.RecentAppsResult(count, appIcons));
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

    }
}

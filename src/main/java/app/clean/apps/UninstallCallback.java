/*
 * Walks the selected apps: each one raises the fragment's pending count and starts its uninstall.
 * On completion the loading indicator is hidden only if the count reads zero.
 */
package app.clean.apps;

import app.info.model.AppInfoModel;
import app.util.density.DensityUtils;

import com.galsalia.room.module.apps.AppsFragment;

import com.blankj.utilcode.util.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 卸载回调。
 */
public class UninstallCallback implements Observer {
    public final AppsFragment fragment;

    public UninstallCallback(AppsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object obj) {
        AppInfoModel model = (AppInfoModel) obj;
        // The count is raised before the uninstall starts, so the zero check in onComplete
        // accounts for this package.
        AppsFragment.getAndIncrementPendingCount(fragment);
        AppsFragment.uninstallPackage(fragment, model.packageName);
    }

    @Override
    public void onComplete() {
        // With nothing selected onNext never runs, so this check sees the count as it stood before
        // the click.
        if (AppsFragment.getPendingCount(fragment) == 0) {
            LogUtils.d(DensityUtils.decode("s0e9lfeac2t8 3n4o-n7e2"));
            fragment.dismissLoading();
        }
    }

    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Shows the spinner; onComplete dismisses it only once nothing is pending.
        fragment.showLoading();
    }
}

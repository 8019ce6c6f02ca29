package app.clean.apps;

import app.info.model.AppInfoModel;
import app.util.Logger;

import com.galsalia.room.module.apps.AppsFragment;

import common.util.TextRes;

import ukn.nsm.bwi.bwi_2;
import ukn.nsm.giu;

/**
 * 卸载回调。
 */
public class UninstallCallback implements giu {
    public final AppsFragment fragment;

    public UninstallCallback(AppsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void nsm(Object obj) {
        AppInfoModel model = (AppInfoModel) obj;
        // The request is counted before it starts, so completion is judged against the pending
        // count.
        AppsFragment.getAndIncrementPendingCount(fragment);
        AppsFragment.uninstallPackage(fragment, model.packageName);
    }

    @Override
    public void bwi() {
        // The spinner is dismissed here only when no request is pending; otherwise it stays up.
        if (AppsFragment.getPendingCount(fragment) == 0) {
            Logger.log(TextRes.decode("s0e9lfeac2t8 3n4o-n7e2"));
            fragment.dismissLoading();
        }
    }

    @Override
    public void nsm(Throwable throwable) {
    }

    @Override
    public void nsm(bwi_2 disposable) {
        // Shows the spinner; bwi dismisses it only once nothing is pending.
        fragment.showLoading();
    }
}

package app.clean.apps;

import app.info.model.AppInfoModel;

import com.galsalia.room.module.apps.AppsFragment;

import ukn.nsm.bwi.bwi_2;
import ukn.nsm.giu;

/**
 * 全选回调。
 */
public class CheckAllCallback implements giu {
    public final AppsFragment fragment;
    public final boolean checked;

    public CheckAllCallback(AppsFragment fragment, boolean checked) {
        this.fragment = fragment;
        this.checked = checked;
    }

    /**
     * Every item gets the check-all state captured at construction; it is not read again per item.
     */
    @Override
    public void nsm(Object obj) {
        ((AppInfoModel) obj).selected = checked;
    }

    /**
     * Redraws every row so the changed selected flags become visible.
     */
    @Override
    public void bwi() {
        AppsFragment.getAdapter(fragment).notifyDataSetChanged();
    }

    @Override
    public void nsm(bwi_2 disposable) {
    }

    @Override
    public void nsm(Throwable throwable) {
    }
}

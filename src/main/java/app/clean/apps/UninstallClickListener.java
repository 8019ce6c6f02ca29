package app.clean.apps;

import android.view.View;

import bwi.nsm.bwi_2;

import com.galsalia.room.module.apps.AppsFragment;
import com.galsalia.room.module.apps.AppsFragment_ViewBinding;

import ukn.nsm.ukn_2;

/**
 * 卸载点击。
 */
public class UninstallClickListener extends bwi_2 {
    public final AppsFragment fragment;

    public UninstallClickListener(AppsFragment_ViewBinding viewBinding, AppsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Starts an uninstall for every selected adapter item; unselected items are filtered out
     * first.
     */
    @Override
    public void nsm(View v) {
        AppsFragment af = fragment;
        ukn_2.nsm(af.adapter.items)
                .nsm(new SelectedFilter(af))
                .nsm(new UninstallCallback(af));
    }
}

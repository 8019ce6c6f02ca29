/*
 * Supplies the share_act layout, a new ShareFragment and a new ShareController to the generic
 * single-fragment host; initView adds nothing of its own.
 */
package com.galsalia.room.module.apkshare;

import com.flash.clean.R;

import app.core.task.SingleFragmentActivity;
import app.share.ui.ShareController;

/**
 * Hosts a ShareFragment driven by a ShareController.
 */
public class ShareActivity extends SingleFragmentActivity<ShareFragment, ShareController> {
    @Override
    public ShareFragment createFragment() {
        return new ShareFragment();
    }

    @Override
    public void initView() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.share_act;
    }

    @Override
    public ShareController createPresenter() {
        return new ShareController();
    }
}

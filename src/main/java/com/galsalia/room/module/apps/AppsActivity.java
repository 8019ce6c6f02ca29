/*
 * Supplies the apps_act layout, a new AppsFragment and a new AppsPresenter to the generic
 * single-fragment host for the apps list; initView adds no setup.
 */
package com.galsalia.room.module.apps;

import com.flash.clean.R;

import app.clean.apps.AppsPresenter;
import app.core.task.SingleFragmentActivity;

/**
 * Hosts one AppsFragment driven by an AppsPresenter.
 */
public class AppsActivity extends SingleFragmentActivity<AppsFragment, AppsPresenter> {
    @Override
    public AppsFragment createFragment() {
        return new AppsFragment();
    }

    @Override
    public void initView() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.apps_act;
    }

    @Override
    public AppsPresenter createPresenter() {
        return new AppsPresenter();
    }
}

/*
 * Hosts a NotificationFragment in a single-fragment activity with the notification_act layout and
 * pairs it with a new NotificationPresenterImpl. The title is the result of DensityUtils.decode,
 * and initView does nothing.
 */
package com.galsalia.room.module.notification;

import com.flash.clean.R;

import app.core.task.SingleFragmentActivity;
import notify.ui.NotificationPresenterImpl;

import app.util.density.DensityUtils;

public class NotificationActivity extends SingleFragmentActivity<NotificationFragment, NotificationPresenterImpl> {
    @Override
    public NotificationFragment createFragment() {
        return new NotificationFragment();
    }

    @Override
    public String getDefaultTitle() {
        return DensityUtils.decode("N0O9TfIaF2I8C3A4T-I7O2N7");
    }

    @Override
    public void initView() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.notification_act;
    }

    @Override
    public NotificationPresenterImpl createPresenter() {
        return new NotificationPresenterImpl();
    }
}

/*
 * Hosts a single BatteryFragment in the battery_act layout, with a new ViewRef as presenter and a
 * title from DensityUtils.decode; initView is empty because the fragment sets up its own views.
 */
package com.galsalia.room.module.battery;

import com.flash.clean.R;

import app.core.task.SingleFragmentActivity;
import app.battery.receiver.ViewRef;

import app.util.density.DensityUtils;

public class BatteryActivity extends SingleFragmentActivity<BatteryFragment, ViewRef> {
    @Override
    public BatteryFragment createFragment() {
        return new BatteryFragment();
    }

    @Override
    public String getDefaultTitle() {
        return DensityUtils.decode("B0A9TfTaE2R8Y3");
    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.battery_act;
    }

    @Override
    public ViewRef createPresenter() {
        return new ViewRef();
    }

}

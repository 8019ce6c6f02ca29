/*
 * Binds BatteryFragment's seven view fields from the inflated layout and clears them again. The
 * constructor looks up each view by id with Butter Knife's required lookup, which throws when a
 * view is missing or of another type and uses the decoded string as the description in that error.
 * unbind must follow the constructor exactly once.
 */
package com.galsalia.room.module.battery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.flash.clean.R;
import com.galsalia.room.widget.WaveProgressBar;

import app.util.density.DensityUtils;

public class BatteryFragment_ViewBinding implements Unbinder {
    public BatteryFragment target;

    @UiThread
    public BatteryFragment_ViewBinding(BatteryFragment target, View source) {
        this.target = target;

        target.mWaveProgressBar = Utils.findRequiredViewAsType(source, R.id.battery_progress_bar, DensityUtils.decode("f0i9eflad2 8'3m4W-a7v2e7Per-o4g7rfefs-s8B8abre'-"), WaveProgressBar.class);
        target.mTvBatterPercent = Utils.findRequiredViewAsType(source, R.id.battery_tv_battery_percent, DensityUtils.decode("f0i9eflad2 8'3m4T-v7B2a7tet-e4r7Pfefr-c8e8nbte'-"), TextView.class);
        target.mTvChargeType = Utils.findRequiredViewAsType(source, R.id.battery_tv_charge_type, DensityUtils.decode("f0i9eflad2 8'3m4T-v7C2h7aer-g4e7Tfyfp-e8'8"), TextView.class);
        target.mTvVoltage = Utils.findRequiredViewAsType(source, R.id.battery_tv_voltage, DensityUtils.decode("f0i9eflad2 8'3m4T-v7V2o7let-a4g7ef'f"), TextView.class);
        target.mTvTemperature = Utils.findRequiredViewAsType(source, R.id.battery_tv_temperature, DensityUtils.decode("f0i9eflad2 8'3m4T-v7T2e7mep-e4r7aftfu-r8e8'b"), TextView.class);
        target.mTvTechnology = Utils.findRequiredViewAsType(source, R.id.battery_tv_technology, DensityUtils.decode("f0i9eflad2 8'3m4T-v7T2e7ceh-n4o7lfofg-y8'8"), TextView.class);
        target.mIvBatteryBg = Utils.findRequiredViewAsType(source, R.id.battery_iv_battery_bg, DensityUtils.decode("f0i9eflad2 8'3m4I-v7B2a7tet-e4r7yfBfg-'8"), ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BatteryFragment target = this.target;
        // A second unbind finds target already cleared and throws, so callers may unbind only
        // once.
        if (target == null) throw new IllegalStateException(DensityUtils.decode("B0i9nfdai2n8g3s4 -a7l2r7eea-d4y7 fcfl-e8a8rbeed-.3"));
        this.target = null;

        // Nulling these drops the fragment's references to views of a torn-down layout. Any later
        // call to updateBatteryInfo or animateProgress would then meet null fields.
        target.mWaveProgressBar = null;
        target.mTvBatterPercent = null;
        target.mTvChargeType = null;
        target.mTvVoltage = null;
        target.mTvTemperature = null;
        target.mTvTechnology = null;
        target.mIvBatteryBg = null;

    }
}

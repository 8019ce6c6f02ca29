/*
 * Shows live battery details. loadData registers a BatteryReceiver, built with this fragment, for
 * three actions, and onDestroyView unregisters it and pauses the level animation. The two static
 * helpers take the fragment as an argument and write straight to its public view fields, so they
 * need the views that BatteryFragment_ViewBinding binds. updateBatteryInfo fills the text rows,
 * and animateProgress moves the WaveProgressBar from its current value to a new one.
 */
package com.galsalia.room.module.battery;

import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.flash.clean.R;
import com.galsalia.room.widget.WaveProgressBar;

import app.core.task.MvpFragment;
import app.ripple.PulseDrawable;
import app.battery.receiver.BatteryAnimatorListener;
import app.battery.receiver.BatteryReceiver;
import app.battery.receiver.BatteryView;
import app.battery.receiver.ViewRef;

import app.util.density.DensityUtils;

public class BatteryFragment extends MvpFragment<ViewRef> implements BatteryView {

    public WaveProgressBar mWaveProgressBar;
    public TextView mTvBatterPercent;
    public TextView mTvChargeType;
    public TextView mTvVoltage;
    public TextView mTvTemperature;
    public TextView mTvTechnology;
    public ImageView mIvBatteryBg;

    /**
     * Holds the current level animation. It stays null until animateProgress first runs and is
     * replaced on every call.
     */
    public ValueAnimator animator;
    /**
     * Built with the fragment itself so it can report back to it. The same instance is registered
     * in loadData and unregistered in onDestroyView.
     */
    public BroadcastReceiver receiver = new BatteryReceiver(this);

    @Override
    public void initView() {
        mIvBatteryBg.setImageDrawable(new PulseDrawable());
    }

    @Override
    public int getLayoutId() {
        return R.layout.battery_frag;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both steps share one try. If unregistering throws, the pause is skipped. A null
        // animator, when animateProgress never ran, ends in a caught exception that is only
        // printed.
        try {
            context.unregisterReceiver(receiver);
            animator.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadData() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DensityUtils.decode("a0n9dfrao2i8d3.4i-n7t2e7net-.4a7cftfi-o8n8.bBeA-T3T9EcRdYe_cC4HaA9N5G7EcD0"));
        intentFilter.addAction(DensityUtils.decode("a0n9dfrao2i8d3.4i-n7t2e7net-.4a7cftfi-o8n8.bAeC-T3I9OcNd_ePcO4WaE9R5_7CcO0N9NfEaC2T8E3D4"));
        intentFilter.addAction(DensityUtils.decode("a0n9dfrao2i8d3.4i-n7t2e7net-.4a7cftfi-o8n8.bAeC-T3I9OcNd_ePcO4WaE9R5_7DcI0S9CfOaN2N8E3C4T-E7D2"));
        context.registerReceiver(receiver, intentFilter);
    }

    public static void updateBatteryInfo(BatteryFragment fragment, int plugType, float voltage, int temperature, String technology) {
        // Plug type as reported by BatteryManager
        boolean isUsb = plugType == BatteryManager.BATTERY_PLUGGED_USB;
        boolean isAc = plugType == BatteryManager.BATTERY_PLUGGED_AC;
        boolean isWireless = plugType == BatteryManager.BATTERY_PLUGGED_WIRELESS;

        // The checks run USB, then AC, then wireless. Any other plugType value gets the last,
        // fallback label.
        if (isUsb) fragment.mTvChargeType.setText(DensityUtils.decode("U0S9Bf"));
        else if (isAc) fragment.mTvChargeType.setText(DensityUtils.decode("A0C9"));
        else if (isWireless) fragment.mTvChargeType.setText(DensityUtils.decode("W0i9rfeal2e8s3s4"));
        else fragment.mTvChargeType.setText(DensityUtils.decode("N0o9tf ac2h8a3r4g-e7d2"));
        // Voltage goes through String.format as a float with the decoded pattern. Temperature is
        // appended as the raw int, with no scaling here.
        fragment.mTvVoltage.setText(String.format(DensityUtils.decode("%0.91ffaV2"), voltage));
        fragment.mTvTemperature.setText(temperature + DensityUtils.decode("\u00b00C9"));
        fragment.mTvTechnology.setText(technology);
    }

    public static void animateProgress(BatteryFragment fragment, final float progress) {
        // Pausing a running animation first stops the old and the new animator from both pushing
        // values into the bar.
        if (fragment.animator != null && fragment.animator.isStarted()) fragment.animator.pause();
        float deltaValue = progress - fragment.mWaveProgressBar.getProgress();
        // ValueAnimator rejects negative durations, so a falling level uses the distance
        long durationMs = (long) (Math.abs(deltaValue) * 1000);
        // Starts from the bar's current value, so an interrupted run carries on from where it
        // stopped. For example, a current value of 0.5 and a target of 0.2 give a delta of -0.3
        // and a duration of 300 ms; equal values give 0 ms.
        fragment.animator = ValueAnimator.ofFloat(fragment.mWaveProgressBar.getProgress(), progress).setDuration(durationMs);
        fragment.animator.setInterpolator(new AccelerateDecelerateInterpolator());
        fragment.animator.addUpdateListener(new BatteryAnimatorListener(fragment));
        fragment.animator.start();
    }
}

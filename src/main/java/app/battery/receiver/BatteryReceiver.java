/*
 * Updates the battery fragment from broadcast intents and ignores any intent with an empty action.
 * One action carries integer and string extras, which are scaled, passed to the fragment's info
 * update and turned into a fill fraction for the wave bar. Two other actions only set the wave's
 * period count, to two or to one.
 */
package app.battery.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.flash.clean.R;
import com.galsalia.room.module.battery.BatteryFragment;

import app.util.density.DensityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

public class BatteryReceiver extends BroadcastReceiver {
    public final BatteryFragment fragment;

    public BatteryReceiver(BatteryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }
        if (action.equals(DensityUtils.decode("a0n9dfrao2i8d3.4i-n7t2e7net-.4a7cftfi-o8n8.bBeA-T3T9EcRdYe_cC4HaA9N5G7EcD0"))) {
            int plugType = intent.getIntExtra(DensityUtils.decode("p0l9ufgag2e8d3"), -1);
            // Any plug type other than 0 switches to two wave periods, and a missing extra (-1)
            // counts as well.
            if (plugType != 0) {
                fragment.mWaveProgressBar.setPeriodCount(2);
            }
            // Float division turns thousandths into whole units, so 3850 becomes 3.85; an absent
            // extra gives 0.
            int milliValue = intent.getIntExtra(DensityUtils.decode("v0o9lftaa2g8e3"), 0);
            float unitValue = milliValue / 1000.0F;

            int tenthValue = intent.getIntExtra(DensityUtils.decode("t0e9mfpae2r8a3t4u-r7e2"), 0);
            // Integer division drops the last digit, so 287 becomes 28.
            int wholeValue = tenthValue / 10;

            String extraText = intent.getStringExtra(DensityUtils.decode("t0e9cfhan2o8l3o4g-y7"));

            BatteryFragment.updateBatteryInfo(fragment, plugType, unitValue, wholeValue, extraText);

            int charge = intent.getIntExtra(DensityUtils.decode("l0e9vfeal2"), -1);

            int total = intent.getIntExtra(DensityUtils.decode("s0c9aflae2"), -1);

            // 计算电池百分比
            float percent = (float) charge / total;
            // A change of more than 0.1 from the bar's current progress is animated through the
            // fragment, and smaller changes are applied at once: going from 0.50 to 0.55 is set
            // directly, while going from 0.50 to 0.70 animates.
            if (Math.abs(fragment.mWaveProgressBar.getProgress() - percent) > 0.1) {
                BatteryFragment.animateProgress(fragment, percent);
            } else {
                // 电量越低，波动幅度越大
                fragment.mWaveProgressBar.setSwing((int) ((1.0F - percent) * SizeUtils.dp2px(16.0F)));
                fragment.mWaveProgressBar.setProgress(percent);
            }
            // The label formats the raw level integer into the resource string, not the computed
            // fraction.
            fragment.mTvBatterPercent.setText(StringUtils.getString(R.string.battery_percent_text, charge));
        } else if (action.equals(DensityUtils.decode("a0n9dfrao2i8d3.4i-n7t2e7net-.4a7cftfi-o8n8.bAeC-T3I9OcNd_ePcO4WaE9R5_7CcO0N9NfEaC2T8E3D4"))) {
            // This branch and the next only change the period count and leave progress and text
            // untouched.
            fragment.mWaveProgressBar.setPeriodCount(2);
        } else if (action.equals(DensityUtils.decode("a0n9dfrao2i8d3.4i-n7t2e7net-.4a7cftfi-o8n8.bAeC-T3I9OcNd_ePcO4WaE9R5_7DcI0S9CfOaN2N8E3C4T-E7D2"))) {
            fragment.mWaveProgressBar.setPeriodCount(1);
        }
    }
}

/*
 * Drives the battery fragment's wave bar from an animator: each frame's float value becomes the
 * bar's progress and also sets a swing that shrinks as the value rises.
 */
package app.battery.receiver;

import android.animation.ValueAnimator;

import com.galsalia.room.module.battery.BatteryFragment;

import com.blankj.utilcode.util.SizeUtils;

public class BatteryAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final BatteryFragment fragment;

    public BatteryAnimatorListener(BatteryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float value = (float) valueAnimator.getAnimatedValue();
        // 电量越低，波动幅度越大
        fragment.mWaveProgressBar.setSwing((int) ((1.0F - value) * SizeUtils.dp2px(16.0F)));
        fragment.mWaveProgressBar.setProgress(value);
    }
}

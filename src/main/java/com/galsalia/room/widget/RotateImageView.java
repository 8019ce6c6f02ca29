/*
 * Rotates the image by animating its View rotation, with every update passing the animated value
 * to setRotation. rotateOnce makes one decelerating counter-clockwise turn over 2 s. startSpinning
 * repeats full turns every 1 s at constant speed. Each call pauses a started animator and replaces
 * it, starting from the current rotation so there is no jump. Detaching from the window pauses the
 * current animator.
 */
package com.galsalia.room.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

import com.blankj.utilcode.util.LogUtils;

import app.util.density.DensityUtils;

public class RotateImageView extends AppCompatImageView implements ValueAnimator.AnimatorUpdateListener {

    public ValueAnimator rotationAnimator;

    public RotateImageView(Context context) {
        // Each constructor passes defStyleAttr 0 straight to the superclass.
        super(context, null, 0);
    }

    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public RotateImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void rotateOnce() {
        // The old animator is only paused, not cancelled, before the field is replaced.
        if (null != rotationAnimator && rotationAnimator.isStarted()) {
            rotationAnimator.pause();
        }
        // Counts down by 360 from the current angle; at 90 it goes from 90 to -270, and a falling
        // View rotation turns counter-clockwise.
        rotationAnimator = ValueAnimator.ofFloat(getRotation(), getRotation() - 360);
        rotationAnimator.addUpdateListener(this);
        rotationAnimator.setDuration(2000);
        rotationAnimator.setInterpolator(new DecelerateInterpolator());
        rotationAnimator.start();
    }

    public void startSpinning() {
        if (null != rotationAnimator && rotationAnimator.isStarted()) {
            rotationAnimator.pause();
        }
        LogUtils.d(getRotation() + DensityUtils.decode(""));
        rotationAnimator = ValueAnimator.ofFloat(getRotation(), getRotation() - 360);
        rotationAnimator.addUpdateListener(this);
        rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotationAnimator.setRepeatMode(ValueAnimator.RESTART);
        rotationAnimator.setDuration(1000);
        // A null interpolator makes ValueAnimator linear, so repeated turns join at constant
        // speed.
        rotationAnimator.setInterpolator(null);
        rotationAnimator.start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (null != rotationAnimator) {
            // Pausing rather than cancelling keeps the current rotation value.
            rotationAnimator.pause();
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        setRotation(value);
    }
}

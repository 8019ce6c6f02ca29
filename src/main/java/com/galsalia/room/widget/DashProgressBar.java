/*
 * Draws a dashed ring in two modes. While progress is -1, a gradient ring spins by rotating the
 * canvas 6 degrees each frame. After setProgress, a white dashed arc grows and settles as a
 * ValueAnimator feeds sweepAngle. onSizeChanged sets the center, radius, bounds and gradient that
 * drawing relies on. onDraw starts any pending animator, each update also pushes a percentage into
 * the callback, and the animator is cleared when it ends.
 */
package com.galsalia.room.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.galsalia.room.module.main.MainFragment;

import com.blankj.utilcode.util.SizeUtils;

public class DashProgressBar extends View implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {
    public RectF arcBounds;

    /**
     * 起始、结束渐变颜色
     */
    public int gradientEndColor = Color.WHITE;
    /**
     * The start color is fully transparent white, so the sweep fades from clear to white around
     * the ring.
     */
    public int gradientStartColor = Color.argb(0, 0xFF, 0xFF, 0xFF);


    /**
     * 画笔宽度，即虚线宽度
     */
    public int strokeWidth = SizeUtils.dp2px(10);
    /**
     * 虚线长度，间隔为其两倍
     */
    public int dashLength = SizeUtils.dp2px(4);
    public Paint paint;
    public int radius;
    public int centerX;
    public int centerY;

    /**
     * 初始转圈转动角度
     */
    public int spinAngle = 0;

    /**
     * 实际进度
     */
    public float progress = -1;

    /**
     * 进度动画 画弧个角度
     */
    public int sweepAngle;

    /**
     * 进度加载动画
     */
    public ValueAnimator animator;

    /**
     * Only read in onAnimationUpdate, where it is cast to MainFragment; any other implementation
     * throws ClassCastException there.
     */
    public ProgressCallback callback;

    public void setCallback(ProgressCallback callback) {
        this.callback = callback;
    }

    public interface ProgressCallback {
    }

    //构造函数及初始化工作
    public DashProgressBar(Context context) {
        this(context, null);
    }

    public DashProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DashProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);
        //画笔空心
        paint.setStyle(Paint.Style.STROKE);
        // The interval array alternates drawn and skipped lengths, starting at phase 0.
        paint.setPathEffect(new DashPathEffect(new float[]{dashLength, dashLength * 2}, 0));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //圆心坐标，考虑 线宽
        centerX = w / 2;
        centerY = h / 2;
        // Half the stroke is taken off so the stroke stays inside the view. A 200x300 view with a
        // 30 px stroke gives radius 100 - 15 = 85.
        radius = (int) (Math.min(w, h) / 2f - strokeWidth / 2f);
        // The gradient depends on the center, so it is rebuilt whenever the size changes.
        paint.setShader(new SweepGradient(centerX, centerY, gradientStartColor, gradientEndColor));
        arcBounds = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (progress == -1) {
            //转圈动画
            int save = canvas.save();
            canvas.rotate(spinAngle, centerX, centerY);
            // The modulo keeps the angle in 0–354, so a full turn takes 60 frames.
            spinAngle += 6;
            spinAngle %= 360;
            canvas.drawCircle(centerX, centerY, radius, paint);
            canvas.restoreToCount(save);
            // Keeps frames coming only while spinning; once progress is set, redraws come from the
            // animator updates.
            postInvalidateOnAnimation();
        } else {
            //进度增加动画
            canvas.drawArc(arcBounds, 0, -sweepAngle, false, paint);
        }
        // The animator starts from onDraw, so it runs only once the view actually draws.
        // onAnimationEnd nulls it, so it is not started again.
        if (null != animator && !animator.isRunning()) {
            animator.start();
        }
    }


    public void setProgress(float progress) {
        this.progress = progress;
        // The shader is removed so the progress arc is drawn in plain white.
        paint.setShader(null);
        paint.setColor(Color.WHITE);
        // Animates 0 → 1 → progress over 1000 ms. With progress 0.6, the arc fills to 360° with
        // text 100, then falls back to 216° with text 60.
        animator = ValueAnimator.ofFloat(0, 1, this.progress);
        animator.setDuration(1000);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(this);
        animator.addListener(this);
        postInvalidateOnAnimation();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        // The arc is drawn with -sweepAngle from angle 0, so it grows counter-clockwise from the 3
        // o'clock position.
        sweepAngle = (int) (360 * value);
        if (null != callback) {
            ((MainFragment) callback).mTvProgress.setText(String.valueOf((int) (value * 100)));
        }
        postInvalidateOnAnimation();
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // After this, onDraw has nothing to start until setProgress builds a new animator.
        this.animator = null;
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}

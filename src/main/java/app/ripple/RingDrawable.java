/*
 * Draws animated rings: stroked circles centred in the bounds that creep outward and fade through
 * a radial gradient toward the edge, under a solid outline at maxRadius. The constructor starts a
 * looping animator whose value, 0 to step, is stored in onAnimationUpdate and added to every ring
 * radius in draw. onBoundsChange must run first, because it sets the centre, builds the gradient
 * shader for the current size and fills the ring radii. Each ring moves exactly one step per
 * cycle, so on restart it lands where the next ring began and the loop looks continuous.
 */
package app.ripple;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;

public class RingDrawable extends Drawable implements ValueAnimator.AnimatorUpdateListener {
    public int maxRadius = SizeUtils.dp2px(100.0F);
    public float[] radii;
    public int centerX;
    public int centerY;
    public int color = Color.WHITE;

    /**
     * Fully transparent white, the gradient's outermost colour.
     */
    public int endColor = Color.argb(0, 255, 255, 255);
    /**
     * Stroke width of the moving rings.
     */
    public int strokeWidth = SizeUtils.dp2px(1.0F);
    /**
     * Stroke width of the fixed outline at maxRadius.
     */
    public int ringStroke = SizeUtils.dp2px(2.0F);



    public int step = SizeUtils.dp2px(14.0F);
    public int animValue;

    public Paint fillPaint;
    public Paint ringPaint;
    public long duration = 1000;
    public ValueAnimator valueAnimator;


    public RingDrawable() {
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        // The range is one ring spacing, so a restart shifts every ring by exactly one slot.
        valueAnimator = ValueAnimator.ofInt(0, step);
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(this);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.setRepeatMode(ValueAnimator.RESTART);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.start();


        ringPaint = new Paint();
        ringPaint.setAntiAlias(true);
        ringPaint.setColor(color);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(ringStroke);
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        int width = bounds.width();
        int height = bounds.height();
        centerX = width / 2;
        centerY = height / 2;
        // Half the smaller side: the gradient's edge and the outer limit for ring placement.
        int radius = Math.min(height, width)/2;
        // The moving rings are stroked, and the shader colours each point by its distance from the
        // centre, so rings dim as they move outward.
        fillPaint.setStyle(Paint.Style.STROKE);
        // The colour stays full up to maxRadius and then fades to transparent at radius. With
        // radius 200 and maxRadius 100, the middle stop is 100 / 200 = 0.5.
        fillPaint.setShader(new RadialGradient(centerX, centerY, radius,
                new int[]{color, color, endColor},
                new float[]{0, maxRadius*1.0f/radius, 1},
                Shader.TileMode.CLAMP));
        fillPaint.setStrokeWidth(strokeWidth);
        int ringRadius = maxRadius;
        // Example at density 1: a smaller side of 400 gives (200 - 100) / 14 = 7 rings at 100,
        // 114, ... 184. Bounds too small for maxRadius fit no ring.
        int ringCount = Math.max(0, (radius - ringRadius) / step);
        // The array is sized anew whenever the ring count changes; the radii are refilled on each
        // bounds change.
        if (radii == null || radii.length != ringCount) {
            radii = new float[ringCount];
        }
        for (int i = 0; i < radii.length; i++) {
            radii[i] = ringRadius;
            ringRadius = ringRadius + step;
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Matches the restoreToCount below, so canvas state is returned after drawing.
        int save = canvas.save();
        if(null != radii ) {
            for(int i = 0 ;i < radii.length; ++i) {
                float radius = radii[i];
                canvas.drawCircle(centerX, centerY, radius + animValue, fillPaint);
            }
        }
        // Drawn after the moving rings so the fixed outline sits on top of them. It uses
        // ringPaint, which has no gradient.
        canvas.drawCircle(centerX, centerY, maxRadius, ringPaint);
        canvas.restoreToCount(save);
    }

    /**
     * The loop runs only while the drawable is shown, so a detached view does not keep it running.
     */
    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        if (!visible) {
            valueAnimator.cancel();
        } else if (!valueAnimator.isStarted()) {
            valueAnimator.start();
        }
        return super.setVisible(visible, restart);
    }

    /**
     * Both paints take the alpha, so the rings and the outline fade together.
     */
    @Override
    public void setAlpha(int alpha) {
        fillPaint.setAlpha(alpha);
        ringPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        fillPaint.setColorFilter(colorFilter);
        ringPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Stores the offset added to each ring radius and requests a redraw.
        animValue = (int) animation.getAnimatedValue();
        invalidateSelf();
    }
}

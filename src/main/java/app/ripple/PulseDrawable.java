/*
 * Draws an animated pulse: translucent filled circles centred in the bounds that creep outward
 * over a solid centre disc. The constructor starts a looping animator. onAnimationUpdate stores
 * its value, 0 to step, and draw adds that value to every ring radius. onBoundsChange must run
 * before rings appear, because it sets the centre and fills the radii that draw reads. Each ring
 * moves exactly one step per cycle, so on restart every ring lands where its neighbour began and
 * the motion looks continuous.
 */
package app.ripple;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;

public class PulseDrawable extends Drawable implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Radius in pixels of the centre disc, and of the innermost ring before it moves.
     */
    public int maxRadius = SizeUtils.dp2px(90.0F);
    public float[] radii;
    public int centerX;
    public int centerY;
    public int color = Color.WHITE;
    /**
     * Spacing between ring radii and the upper end of the animator's range.
     */
    public int step = SizeUtils.dp2px(14.0F);
    public int animValue;
    public Paint paint;
    public long duration = 1000;
    public ValueAnimator animator;


    public PulseDrawable() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        // The range is one ring spacing, which makes each cycle end with the rings shifted by
        // exactly one slot.
        animator = ValueAnimator.ofInt(0, step);
        animator.setDuration(duration);
        animator.addUpdateListener(this);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        int width = bounds.width();
        int height = bounds.height();
        centerX = width / 2;
        centerY = height / 2;
        int ringRadius = maxRadius;
        // Example at density 1: a smaller side of 400 gives (200 - 90) / 14 = 7 rings at 90, 104,
        // ... 174. Bounds too small for maxRadius fit no ring.
        int ringCount = Math.max(0, (Math.min(width, height) / 2 - ringRadius) / step);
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
        // An offscreen layer lets the CLEAR circle below erase only what this drawable painted,
        // not the content underneath it.
        int save = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), paint);
        if(null != radii ) {
            paint.setColor(color);
            for(int i = 0 ;i < radii.length; ++i) {
                float radius = radii[i];
                // The outermost ring fades as it grows. Its alpha falls from 52 at animValue 0 to
                // 0 at step, so step 14 and animValue 7 give 7 / 14 * 52 = 26.
                if(i == radii.length - 1) {
                    float remaining = step - animValue;
                    float maxAlpha = 52;
                    paint.setAlpha((int) (remaining / step * maxAlpha));
                } else {
                    paint.setAlpha(52);
                }
                canvas.drawCircle(centerX, centerY, radius + animValue, paint);
            }
        }
        // The filled rings all cover the centre, so that area is cleared first. The disc then
        // shows its own alpha instead of the sum of the ring alphas.
        paint.setColor(Color.TRANSPARENT);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawCircle(centerX, centerY, maxRadius, paint);

        paint.setColor(color);
        // The centre disc gets more opaque as more rings fit, at 52 per ring up to opaque; before
        // any bounds it is clear.
        paint.setAlpha(Math.min(255, 52 * (radii == null ? 0 : radii.length)));
        // The xfermode is reset so the disc is painted normally rather than clearing again.
        paint.setXfermode(null);
        canvas.drawCircle(centerX, centerY, maxRadius, paint);
        canvas.restoreToCount(save);
    }

    /**
     * The loop runs only while the drawable is shown, so a detached view does not keep it running.
     */
    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        if (!visible) {
            animator.cancel();
        } else if (!animator.isStarted()) {
            animator.start();
        }
        return super.setVisible(visible, restart);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // Each frame stores the new offset and requests a redraw, which calls draw with it.
        animValue = (int) animator.getAnimatedValue();
        invalidateSelf();
    }
}

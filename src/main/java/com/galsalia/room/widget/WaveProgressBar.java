/*
 * Custom view that draws a filled wave whose middle line rises as progress grows. Each setter
 * stores its value and calls invalidate. onDraw rebuilds one reused path from the current values
 * on every frame. The paint color is taken from waveColor only in the constructor, so assigning
 * that field later does not change the drawing.
 */
package com.galsalia.room.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Fills the view with a sine wave up to the progress level: 0 is empty, 1 is full.
 */
public class WaveProgressBar extends View {

    /**
     * 波浪颜色
     */
    public int waveColor = 0xFF4CD964;

    /**
     * 实际进度
     */
    public float progress;

    /**
     * 波浪高度，波峰到波谷
     */
    public int swing;

    /**
     * 视图宽度内的波浪个数
     */
    public int periodCount = 1;

    public Paint paint;
    public Path path;

    //构造函数及初始化工作
    public WaveProgressBar(Context context) {
        this(context, null);
    }

    public WaveProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(waveColor);
        //画笔实心
        paint.setStyle(Paint.Style.FILL);
        this.path = new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        // The wave's middle line sits at the progress level, measured from the bottom.
        float level = (1 - progress) * h;
        // swing runs from peak to trough, so the sine uses half of it; for example, swing 20 moves
        // points 10 px above and below the level.
        float amplitude = swing / 2f;
        path.reset();
        path.moveTo(0, level);
        for (int x = 1; x < w; x++) {
            path.lineTo(x, (float) (level + amplitude * Math.sin(2 * Math.PI * periodCount * x / w)));
        }
        // The last point is placed at x = w exactly. With a whole periodCount the sine there is
        // zero, so the wave ends on the level line.
        path.lineTo(w, (float) (level + amplitude * Math.sin(2 * Math.PI * periodCount)));
        // 封闭到底部
        path.lineTo(w, h);
        path.lineTo(0, h);
        path.close();
        canvas.drawPath(path, paint);
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setSwing(int swing) {
        this.swing = swing;
        invalidate();
    }

    public void setPeriodCount(int periodCount) {
        this.periodCount = periodCount;
        invalidate();
    }
}

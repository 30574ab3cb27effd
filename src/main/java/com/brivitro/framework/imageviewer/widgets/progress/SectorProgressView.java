/*
 * setProgerss stores a fraction and asks for a redraw. onDraw then fills a pie slice of the view's
 * bounds, clockwise from the top, so 0.25 fills a quarter.
 */
package com.brivitro.framework.imageviewer.widgets.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A video's download progress: a sector of a circle, from 0 to 1. */
public class SectorProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;

    public SectorProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    public void setProgerss(float progress) {
        // The value is kept as given; above 1 the sweep passes a full circle.
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        oval.set(0, 0, getWidth(), getHeight());
        // Starts at -90 degrees, the top, and sweeps 360 times progress, so 0.5 sweeps 180
        // degrees. The true flag draws through the centre as a filled sector.
        canvas.drawArc(oval, -90, 360 * progress, true, paint);
    }
}

/*
 * Draws a 270-degree arc that moves on 12 degrees each frame; each onDraw asks for the next
 * animation frame, so the view keeps redrawing itself.
 */
package com.brivitro.families.ztofamilies.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Indeterminate circular progress: an arc that turns while the view is shown.
 */
public class CircularProgressView extends View {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds = new RectF();
    public float startAngle;

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.parseColor("#3F51B5"));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = paint.getStrokeWidth();
        // The stroke is centred on the arc's path, so an inset of one stroke width keeps it inside
        // the view: at density 2 the stroke is 8 px, and a 100 px view draws between 8 and 92.
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(bounds, startAngle, 270, false, paint);
        // The modulo keeps the angle between 0 and 348.
        startAngle = (startAngle + 12) % 360;
        postInvalidateOnAnimation();
    }
}

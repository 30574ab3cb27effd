package com.brivitro.framework.webapp.scan.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * The scan page's finder: a square frame in the middle, moved down by frameOffset (up when it is
 * below 0), the rest of the view dimmed.
 */
public class ZWACenterFinderView extends View {
    public int frameOffset;
    public final Rect framingRect = new Rect();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ZWACenterFinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Rect getFramingRect() {
        return framingRect;
    }

    /** The frame again for the view's size and offset: its side three fifths of the narrower side. */
    public void refreshFramingRect() {
        int side = Math.min(getWidth(), getHeight()) * 3 / 5;
        int left = (getWidth() - side) / 2;
        int top = (getHeight() - side) / 2 + frameOffset;
        framingRect.set(left, top, left + side, top + side);
        invalidate();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        refreshFramingRect();
    }

    @Override
    public void onDraw(Canvas canvas) {
        Rect frame = framingRect;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        canvas.drawRect(0, 0, getWidth(), frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GREEN);
        canvas.drawRect(frame, paint);
    }
}

package com.brivitro.families.ztofamilies;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

/**
 * Shows a placeholder key of an SMS template, such as "{取件码}", as one tag: its text on the
 * placeholder's background, so that it reads and edits as one piece.
 */
public class PlaceHolderSpan extends ReplacementSpan {

    private final Drawable background;
    private final int padding;

    public PlaceHolderSpan(Context context, int drawableRes) {
        background = ContextCompat.getDrawable(context, drawableRes);
        padding = Math.round(4 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return Math.round(paint.measureText(text, start, end)) + 2 * padding;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                     @NonNull Paint paint) {
        if (background != null) {
            background.setBounds(Math.round(x), top, Math.round(x) + getSize(paint, text, start, end, null), bottom);
            background.draw(canvas);
        }
        canvas.drawText(text, start, end, x + padding, y, paint);
    }
}

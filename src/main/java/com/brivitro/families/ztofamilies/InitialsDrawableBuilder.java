/*
 * Draws a default avatar into a new bitmap from the values set through the setters and wraps it as
 * a drawable bounded to width by height. Set the size, text size and border before calling build,
 * because width, height, text size and border width start at 0 and only the text colour has a
 * default.
 */
package com.brivitro.families.ztofamilies;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/** A default avatar: the name's first letter on a plain square, in a border of the text's colour. */
public class InitialsDrawableBuilder {

    private int width;
    private int height;
    private int textSize;
    private int textColor = Color.WHITE;
    private int borderWidth;

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
    }

    public Drawable build(String name) {
        // A width or height of 0 or less is raised to 1 here, because createBitmap rejects sizes
        // that are not positive; the bounds set below still use the raw values.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.parseColor("#5B8DEF"));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(textColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        // The stroke is centred on the rectangle's edge, so insetting by half the border keeps all
        // of it inside: width 100 with border 4 draws from 2 to 98.
        canvas.drawRect(borderWidth / 2f, borderWidth / 2f, width - borderWidth / 2f, height - borderWidth / 2f, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        // Takes the first code point, not the first char, so a surrogate pair stays whole; an
        // empty name makes offsetByCodePoints throw.
        String initial = name.substring(0, name.offsetByCodePoints(0, 1)).toUpperCase();
        // Ascent is negative and descent positive, so subtracting their half-sum centres the glyph
        // vertically: ascent -28 and descent 8 put the baseline at height/2 + 10.
        canvas.drawText(initial, width / 2f, height / 2f - (paint.descent() + paint.ascent()) / 2f, paint);
        BitmapDrawable drawable = new BitmapDrawable(AppInfo.getContext().getResources(), bitmap);
        drawable.setBounds(0, 0, width, height);
        return drawable;
    }
}

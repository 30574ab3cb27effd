/*
 * Draws a straight line along the bottom edge of an EditText, after the normal drawing. The line's
 * color and width come from the edt_line styleable attributes, which are read once in the
 * constructor and copied into the Paint used by every onDraw.
 */
package com.brivitro.families.ztofamilies.res.widget.edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;

import com.brivitro.families.ztofamilies.R;

public class CustomLineEditText extends AppCompatEditText {

    public Paint linePaint;
    public int lineWidth;
    public int lineColor;

    public CustomLineEditText(Context context) {
        // The chain ends in the three-argument constructor, with editTextStyle so the usual
        // EditText styling applies.
        this(context, null);
    }

    public CustomLineEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public CustomLineEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs, defStyleAttr);
        initPaint();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centered on y = getHeight(), the view's bottom edge.
        canvas.drawLine(0, getHeight(), getWidth(), getHeight(), linePaint);
    }

    public final void readAttributes(Context context, AttributeSet attrs, int defStyle) {
        // The loop visits only the attributes that have a value. The width default is 1dp
        // converted to pixels, which is 2 px at density 2. After recycle the TypedArray must not
        // be used.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.edt_line, defStyle, 0);
        int n = a.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = a.getIndex(i);
            switch (attr) {
                case R.styleable.edt_line_color:
                    lineColor = a.getColor(attr, Color.BLUE);
                    break;
                case R.styleable.edt_line_width:
                    lineWidth = a.getDimensionPixelSize(attr, (int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 1.0F, getResources().getDisplayMetrics()));
                    break;
            }
        }
        a.recycle();
    }

    /**
     * Copies the current field values, so it has to run after readAttributes. Changing the fields
     * later does not update the paint.
     */
    public final void initPaint() {
        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setColor(lineColor);
    }
}

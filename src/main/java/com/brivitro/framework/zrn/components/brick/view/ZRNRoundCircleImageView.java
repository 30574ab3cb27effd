/*
 * Clips the view's drawing to a circle centred in it, whose diameter is the view's shorter side. A
 * 200 by 120 view gets radius 60 at (100, 60), and nothing outside that circle is drawn.
 */
package com.brivitro.framework.zrn.components.brick.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An image view that shows its picture in a circle (the avatar components' view). */
public class ZRNRoundCircleImageView extends AppCompatImageView {

    private final Path circle = new Path();

    public ZRNRoundCircleImageView(Context context) {
        super(context);
    }

    public ZRNRoundCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZRNRoundCircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The one Path is reused for every draw, so it is reset first; otherwise circles from
        // earlier sizes would pile up in it.
        circle.reset();
        circle.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.clipPath(circle);
        super.onDraw(canvas);
    }
}

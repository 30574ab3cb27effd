/*
 * Draws a horizontal scan line that fades from transparent at both ends to lineColor in the
 * middle. onDraw rebuilds the gradient shader from the measured width on every pass.
 */
package com.uuzuche.lib_zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.View;

import com.brivitro.families.ztofamilies.R;

/**
 * 扫描线
 */
public class LineView extends View {

    public Paint paint = new Paint();
    /**
     * Default colour comes from the R.color.common_color resource when the view is built.
     */
    public int lineColor = getResources().getColor(R.color.common_color);
    public Shader shader;

    public LineView(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Colour 0 is fully transparent, and null positions spread the three colours evenly, so
        // lineColor is strongest at half the measured width.
        shader = new LinearGradient(0,0,getMeasuredWidth(),0,new int[]{0,lineColor,0},null, Shader.TileMode.REPEAT);
        // 给画笔应用 shader
        paint.setShader(shader);
        // 以下进行绘制
        canvas.drawLine(0,0,1.6843096E7F,0,paint);
    }

    /**
     * invalidate forces a redraw, and onDraw then builds a new shader with the new colour.
     */
    public void setLinecolor(int color){
        lineColor =color;
        invalidate();
    }

}

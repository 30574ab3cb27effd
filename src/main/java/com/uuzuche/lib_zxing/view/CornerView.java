/*
 * Draws one L-shaped corner of a scan frame: two lines along the view's edges that meet at the
 * corner chosen by gravity. The constructor reads colour, line width and gravity from XML
 * attributes into the shared Paint. onMeasure stores the measured size that onDraw uses, and the
 * setters update the Paint and call invalidate so the next draw uses the new values.
 */
package com.uuzuche.lib_zxing.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.brivitro.families.ztofamilies.R;

/**
 * 二维码扫描界面的角标View，可从xml配置
 */
public class CornerView extends View {

    //通过位置对绘画进行不同的初始化操作
    public int gravity;
    //画笔颜色
    public int color;
    //画笔宽度，像素
    public int lineWidth;
    //画笔
    public Paint paint;
    //view的宽度
    public int width = 0;
    //view的高度
    public int height = 0;
    public CornerView(Context context){
        this(context,null);
    }

    public CornerView(Context context, AttributeSet attrs) {
        super(context,attrs);

        // Reads this view's attributes from R.styleable.CornerView; every value must be read before the
        // recycle below.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CornerView);

        color = typedArray.getColor(R.styleable.CornerView_corner_color,getResources().getColor(R.color.common_color));
        // Falls back to 10 when the attribute is absent; getDimension returns pixels, and the cast
        // truncates any fraction.
        lineWidth = (int) typedArray.getDimension(R.styleable.CornerView_corner_width,10);
        //默认左下角
        gravity = typedArray.getInt(R.styleable.CornerView_corner_gravity,1);

        typedArray.recycle();

        paint = new Paint();
        Canvas canvas = new Canvas();
        // drawLine ignores the fill style and draws with the stroke width set next.
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(lineWidth);
        paint.setColor(color);
        paint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Gravity values outside 0 to 3 match no case, so nothing is drawn.
        switch (gravity){
            case 0:
                //左上角
                canvas.drawLine(0,0,width,0,paint);
                canvas.drawLine(0,0,0,height,paint);
                break;
            case 2:
                //右上角
                canvas.drawLine(0,0,width,0,paint);
                canvas.drawLine(width,0,width,height,paint);
                break;
            case 1:
                //左下角
                canvas.drawLine(0,0,0,height,paint);
                canvas.drawLine(0,height,width,height,paint);
                break;
            case 3:
                //右下角
                canvas.drawLine(width,0,width,height,paint);
                canvas.drawLine(0,height,width,height,paint);
                break;
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Cached for onDraw; both stay 0 until the first measure pass.
        width = getMeasuredWidth();
        height = getMeasuredHeight();
    }

    public void setColor(int color) {
        this.color = color;
        paint.setColor(color);
        invalidate();
    }

    public void setLineWidth(int lineWidth) {
        // Takes dp and converts it to pixels, unlike the XML attribute, which is already read in
        // pixels.
        this.lineWidth = dp2px(lineWidth);
        paint.setStrokeWidth(this.lineWidth);
        invalidate();
    }

    public int dp2px(int dpValue) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: at density 2.75, 3 dp gives 8.25 + 0.5 = 8.75,
        // which the cast truncates to 8.
        return (int) (dpValue * scale + 0.5d);
    }
}

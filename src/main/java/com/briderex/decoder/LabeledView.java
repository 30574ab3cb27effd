/*
 * Overlays outlines of decoded regions on a transparent surface stacked above other windows. Scale
 * factors from updateSize or calculateScale turn frame-space points into view pixels. drawLine and
 * drawLineList lock the surface canvas, scale the given LabeledBounds in place, stroke each as a
 * closed quadrilateral and post the frame, and clearLine wipes it. Drawing goes through the
 * SurfaceHolder rather than onDraw, so nothing shows until one of these methods runs on a ready
 * surface.
 */
package com.briderex.decoder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.List;

public class LabeledView extends SurfaceView {
    private static final String TAG = LabeledView.class.getSimpleName();

    /**
     * Every constructor makes the surface transparent and puts it on top in z-order, so only
     * stroked pixels cover what lies beneath.
     */
    public LabeledView(Context context) {
        super(context);
        sh = getHolder();
        sh.setFormat(PixelFormat.TRANSPARENT);
        setZOrderOnTop(true);
    }

    public LabeledView(Context context, AttributeSet attrs) {
        super(context, attrs);
        sh = getHolder();
        sh.setFormat(PixelFormat.TRANSPARENT);
        setZOrderOnTop(true);
    }

    public LabeledView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        sh = getHolder();
        sh.setFormat(PixelFormat.TRANSPARENT);
        setZOrderOnTop(true);
    }

    /**
     * A factor of 1 leaves points unscaled until a size is known. View sizes of 0 let onMeasure
     * keep the layout's own measurement.
     */
    private float widthScale = 1;
    private float heightScale = 1;
    private int viewWidth = 0;
    private int viewHeight = 0;
    private int lineColor = Color.BLUE;

    public SurfaceHolder sh;

    /**
     * The colour is read only when a draw method builds its Paint, so it takes effect on the next
     * draw call.
     */
    public void setLineColor(int color) {
        this.lineColor = color;
        invalidate();
    }

    /**
     * Width and height are crossed because the frame is taken as turned a quarter turn. A 640x480
     * frame in a 1080x1440 view gives widthScale 1080 / 480 = 2.25 and heightScale 1440 / 640 =
     * 2.25.
     */
    public void updateSize(int photoWidth, int photoHeight, int viewWidth, int viewHeight, int rotation) {
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        widthScale = 1.f * viewWidth / photoHeight;
        heightScale = 1.f * viewHeight / photoWidth;
        invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        // A stored view size overrides the measure spec per axis; zero keeps the default.
        if (viewWidth > 0) {
            width = viewWidth;
        }
        if (viewHeight > 0) {
            height = viewHeight;
        }
        setMeasuredDimension(width, height);
    }

    public void drawLine(LabeledBounds bounds) {
        if (null == bounds) {
            return;
        }
        // lockCanvas yields null while the surface is not ready, and then nothing is scaled or
        // drawn.
        Canvas mCanvas = sh.lockCanvas();

        Paint pa = new Paint();
        // SRC mode writes the stroke colour with its own alpha instead of blending over existing
        // pixels.
        pa.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        pa.setColor(lineColor);
        pa.setStyle(Paint.Style.STROKE);
        pa.setStrokeWidth(5);
        if (null != mCanvas) {
            try {
                // This scales the caller's object in place, so drawing the same instance twice
                // applies the factors twice.
                bounds.setScale(widthScale, heightScale);

                if (null != bounds) {
                    // drawLines takes each four floats as one segment, so the 16 values give edges
                    // 1-2, 2-3, 3-4 and 4-1, closing the shape.
                    mCanvas.drawLines(new float[]{
                        // 第一个点
                        bounds.x1, bounds.y1,
                        // 第二个点
                        bounds.x2, bounds.y2,
                        // 第二个点
                        bounds.x2, bounds.y2,
                        // 第三个点
                        bounds.x3, bounds.y3,
                        // 第三个点
                        bounds.x3, bounds.y3,
                        // 第四个点
                        bounds.x4, bounds.y4,
                        // 第四个点
                        bounds.x4, bounds.y4,
                        // 第一个点
                        bounds.x1, bounds.y1,
                    }, pa);
                }
            } catch (Exception e) {
                // The canvas is still posted after a logged error, so a failed draw does not leave
                // the surface locked.
                Log.e("drawLine", "Exception", e);
            }
            sh.unlockCanvasAndPost(mCanvas);
        }
    }

    /**
     * All outlines go into one locked frame and appear together. An empty list posts a frame with
     * no new lines.
     */
    public void drawLineList(List<LabeledBounds> list) {
        if (null == list) {
            return;
        }
        Canvas mCanvas = sh.lockCanvas();
        if (null == mCanvas) {
            return;
        }
        Paint pa = new Paint();
        pa.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        pa.setColor(lineColor);
        pa.setStyle(Paint.Style.STROKE);
        pa.setStrokeWidth(5);

        List<float[]> drawList = new ArrayList<>(list.size());
        for (int i = 0; i < list.size(); i++) {
            LabeledBounds bounds = list.get(i);
            bounds.setScale(widthScale, heightScale);

            if (null != bounds) {
                float[] floats = {
                    // 第一个点
                    bounds.x1, bounds.y1,
                    // 第二个点
                    bounds.x2, bounds.y2,
                    // 第二个点
                    bounds.x2, bounds.y2,
                    // 第三个点
                    bounds.x3, bounds.y3,
                    // 第三个点
                    bounds.x3, bounds.y3,
                    // 第四个点
                    bounds.x4, bounds.y4,
                    // 第四个点
                    bounds.x4, bounds.y4,
                    // 第一个点
                    bounds.x1, bounds.y1,
                };
                drawList.add(floats);
            }
        }
        for (int i = 0; i < drawList.size(); i++) {
            mCanvas.drawLines(drawList.get(i), pa);
        }
        sh.unlockCanvasAndPost(mCanvas);
    }

    /**
     * Uses the view's current laid-out size, so it must run after layout; before that getWidth()
     * is 0 and every point collapses to 0. At 90 or 270 degrees the frame's width and height swap
     * roles. Other values leave both factors as they were.
     */
    public void calculateScale(int width, int height, int rotation) {
        // rotation is in degrees
        switch (rotation) {
            case 90:
                widthScale = 1.f * getWidth() / height;
                heightScale = 1.f * getHeight() / width;
                break;
            case 180:
                widthScale = 1.f * getWidth() / width;
                heightScale = 1.f * getHeight() / height;
                break;
            case 270:
                widthScale = 1.f * getWidth() / height;
                heightScale = 1.f * getHeight() / width;
                break;
            case 0:
                widthScale = 1.f * getWidth() / width;
                heightScale = 1.f * getHeight() / height;
                break;
        }
    }

    public void clearLine() {
        try {
            Canvas mCanvas = sh.lockCanvas();

            if (null != mCanvas) {
                // 清屏
                mCanvas.drawColor(Color.TRANSPARENT);
                // 清除画笔
                Paint mPaint = new Paint();
                // CLEAR mode sets every pixel to fully transparent, removing earlier outlines.
                mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                mCanvas.drawPaint(mPaint);
                mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
                sh.unlockCanvasAndPost(mCanvas);
            }
        } catch (Exception e) {
            Log.e("clearLine", "Exception", e);
        }
    }
}

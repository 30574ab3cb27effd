/*
 * Draws a barcode-scanner overlay made of a dim mask around a centered framing rectangle, a thin
 * outline with thicker corner brackets, and an optional sweeping line with a gradient trail.
 * onSizeChanged and refresh rebuild framingRect through updateFramingRect, and onDraw draws
 * nothing until that has happened. A ValueAnimator built in initPaints moves laserPosition from 0
 * to 1 and invalidates on every tick. It first starts after the view's first global layout, which
 * also sets ready, and after that show, hide and the attach and detach callbacks start or cancel
 * it.
 */
package com.brivitro.zbarscanner;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;

import com.brivitro.families.ztofamilies.ColorResources;
import com.brivitro.families.ztofamilies.DisplayUtils;
import com.brivitro.families.ztofamilies.IntegerResources;
import com.brivitro.families.ztofamilies.ViewFinder;

public class ScannerViewFinderView extends View implements ViewFinder {

    /**
     * Field initializers run after super(context) but before the constructor body, so these
     * resource values are already set when initPaints reads them.
     */
    public final int laserColor = getResources().getColor(ColorResources.viewfinder_laser);
    public final int maskColor = getResources().getColor(ColorResources.viewfinder_mask);
    public final int borderColor = getResources().getColor(ColorResources.viewfinder_border);
    public final int borderWidth = getResources().getInteger(IntegerResources.viewfinder_border_width);
    public final int borderLength = getResources().getInteger(IntegerResources.viewfinder_border_length);
    /**
     * Stays null until updateFramingRect first runs; onDraw checks for that before any drawing
     * helper reads it.
     */
    public Rect framingRect;

    public Paint maskPaint;
    public Paint laserPaint;
    public Paint borderPaint;
    public int borderLineLength;

    public boolean squareViewFinder;
    public boolean laserEnabled;

    /**
     * Inset applied to all four sides of framingRect; only read in updateFramingRect.
     */
    public int viewFinderOffset = 0;

    public ValueAnimator animator;
    /**
     * Fraction from 0 to 1 of the frame height at which the sweep line is drawn.
     */
    public float laserPosition = 0;
    /**
     * Becomes true on the first global layout; show and onAttachedToWindow restart the animator
     * only when it is set.
     */
    public boolean ready = false;

    public ScannerViewFinderView(Context context) {
        super(context);
        initPaints();
    }

    /**
     * 画四个角
     *
     * @param canvas canvas
     */
    public void drawCorners(Canvas canvas) {
        Rect frame = getFramingRect();
//一、扫描框四个边

        Paint p = new Paint();
        p.setColor(Color.parseColor("#35B8FC"));
//设置空心
        p.setStyle(Paint.Style.STROKE);
//描边的宽度
        p.setStrokeWidth(1);
//边缘平滑
        p.setAntiAlias(true);

//利用path画好四条边的路径，顺时针 开始画
        Path path = new Path();
        path.moveTo(frame.left, frame.top);
        path.lineTo(frame.right, frame.top);
        path.lineTo(frame.right, frame.bottom);
        path.lineTo(frame.left, frame.bottom);
        path.lineTo(frame.left, frame.top);

        canvas.drawPath(path, p);
//二、四个角

        Path corner = new Path();
// top-left corner
        corner.moveTo(frame.left + 2, frame.top + borderLineLength + 2);
        corner.lineTo(frame.left + 2, frame.top + 2);
        corner.lineTo(frame.left + 2 + borderLineLength, frame.top + 2);
        // The corner path is never reset, so each drawPath strokes every bracket added so far; the
        // final picture shows all four.
        canvas.drawPath(corner, borderPaint);
// top-right corner
        corner.moveTo(frame.right - 2, frame.top + borderLineLength + 2);
        corner.lineTo(frame.right - 2, frame.top + 2);
        corner.lineTo(frame.right - 2 - borderLineLength, frame.top + 2);
        canvas.drawPath(corner, borderPaint);
// bottom-right corner
        corner.moveTo(frame.right - 2, frame.bottom - borderLineLength - 2);
        corner.lineTo(frame.right - 2, frame.bottom - 2);
        corner.lineTo(frame.right - 2 - borderLineLength, frame.bottom - 2);
        canvas.drawPath(corner, borderPaint);
// bottom-left corner
        corner.moveTo(frame.left + 2, frame.bottom - borderLineLength - 2);
        corner.lineTo(frame.left + 2, frame.bottom - 2);
        corner.lineTo(frame.left + 2 + borderLineLength, frame.bottom - 2);
        canvas.drawPath(corner, borderPaint);


    }

    /**
     * Covers everything outside framingRect with four rectangles: a full-width top band, left and
     * right strips at frame height, and a full-width bottom band.
     */
    public void drawMask(Canvas canvas) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        Rect framingRect = getFramingRect();
        canvas.drawRect(0, 0, width, framingRect.top, maskPaint);
        canvas.drawRect(0, framingRect.top, framingRect.left, framingRect.bottom + 1, maskPaint);
        // The +1 here and on the bottom band leaves the column at framingRect.right and the row at
        // framingRect.bottom unmasked, so the clear area includes both edges.
        canvas.drawRect(framingRect.right + 1, framingRect.top, width, framingRect.bottom + 1, maskPaint);
        canvas.drawRect(0, framingRect.bottom + 1, width, height, maskPaint);
    }

    /**
     * Declared final so a subclass cannot override it while the constructor is calling it.
     */
    public final void initPaints() {

        laserPaint = new Paint();
        laserPaint.setColor(laserColor);
        laserPaint.setStyle(Paint.Style.FILL);

        maskPaint = new Paint();
        maskPaint.setColor(maskColor);

        borderPaint = new Paint();
        borderPaint.setColor(Color.parseColor("#35B8FC"));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setAntiAlias(true);

        borderLineLength = borderLength;


        // One sweep lasts 1500 ms and restarts from the top indefinitely; AccelerateInterpolator
        // makes the line speed up as it moves down.
        animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame stores the fraction and invalidates, which leads onDraw to call
                // drawLaser with the new position.
                laserPosition = (float) animation.getAnimatedValue();
                invalidate();
            }
        });

        // Start the laser animation once the view has been laid out
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on the first call, so this start happens only once.
                animator.start();
                ready = true;

                // removeOnGlobalLayoutListener exists from API 16 (Jelly Bean) on; older releases
                // only have removeGlobalOnLayoutListener.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
    }

    public void show() {
        setVisibility(VISIBLE);
        // Before the first layout the animator is not started here, because the layout listener
        // will start it.
        if(ready){
            animator.start();
        }
    }

    public void hide() {
        // Cancelling stops the update callbacks from invalidating a view that is gone.
        animator.cancel();
        setVisibility(GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (ready && getVisibility() == VISIBLE) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelled before the view is detached so no more invalidate calls reach a detached view.
        animator.cancel();
        super.onDetachedFromWindow();
    }

    /**
     * Portrait builds the frame from the view width and landscape from the height; for a
     * non-square 1080x1920 portrait view, width = (int)(1080*0.998) = 1077 and height =
     * (int)(1077*0.998) = 1074.
     */
    public synchronized void updateFramingRect() {
        Point viewResolution = new Point(getWidth(), getHeight());
        int orientation = DisplayUtils.getScreenOrientation(getContext());
        int width;
        int height;
        if (squareViewFinder) {
            if (orientation != Configuration.ORIENTATION_PORTRAIT) {
                height = (int) (getHeight() * 0.998f);
                width = height;
            } else {
                width = (int) (getWidth() * 0.998f);
                height = width;
            }
        } else {
            if (orientation != Configuration.ORIENTATION_PORTRAIT) {
                height = (int) (getHeight() * 0.998f);
                width = (int) (height * 0.998f);
            } else {
                width = (int) (getWidth() * 0.998f);
                height = (int) (width * 0.998f);
            }
        }

        // In landscape the width comes from the height, so a view taller than it is wide could
        // produce a frame wider than the view; this clamp stops that.
        if (width > getWidth()) {
            width = getWidth() - 2;
        }

        if (height > getHeight()) {
            height = getHeight() - 2;
        }

        // Centers the frame; for the example above leftOffset = (1080-1077)/2 = 1 and topOffset =
        // (1920-1074)/2 = 423, giving Rect(1,423,1078,1497), or (21,443,1058,1477) with an offset
        // of 20.
        int leftOffset = (viewResolution.x - width) / 2;
        int topOffset = (viewResolution.y - height) / 2;
        framingRect = new Rect(leftOffset + viewFinderOffset, topOffset + viewFinderOffset, leftOffset + width - viewFinderOffset, topOffset + height - viewFinderOffset);
    }

    @Override
    public Rect getFramingRect() {
        return framingRect;
    }

    public void drawLaser(Canvas canvas) {
        Rect frame = getFramingRect();
        // With a frame height of 1074 and a position of 0.5, space is 537, so the line sits 537 px
        // below frame.top.
        int space =(int) ((getFramingRect().bottom-getFramingRect().top) * laserPosition);
        int end = frame.top + space;


        Paint paint = new Paint();
        paint.setColor(Color.GREEN);
        // The gradient starts at canvas y = 0, not at frame.top, and goes from fully transparent
        // to a translucent tint at the line; CLAMP holds the end colors outside that span.
        paint.setShader(new LinearGradient(0, 0, 0, end, new int[]{0x00000000, Color.parseColor("#6635B8FC")}, null, Shader.TileMode.CLAMP));

        // The trail reaches 2 px past the frame on each side and has zero height when
        // laserPosition is 0.
        canvas.drawRect(frame.left-2, frame.top-2, frame.right+2,end, paint);
        Paint paint1 = new Paint();
        paint1.setStyle(Paint.Style.FILL);
        paint1.setStrokeWidth(4);
        paint1.setColor(Color.parseColor("#35B8FC"));
        // A 4 px line drawn across the frame plus 1 px on each side, at the same y where the trail
        // ends.
        canvas.drawLine(frame.left - 1, frame.top+space, frame.right + 1, frame.top +space, paint1);


    }

    @Override
    public void onDraw(Canvas canvas) {
        // Returns without drawing until onSizeChanged or refresh has built framingRect.
        if (getFramingRect() == null) {
            return;
        }

        drawMask(canvas);
        drawCorners(canvas);

        // The animator keeps invalidating even when the laser is disabled; only the drawing is
        // skipped.
        if (laserEnabled) {
            drawLaser(canvas);
        }
    }

    @Override
    public void onSizeChanged(int width, int height, int oldw, int oldh) {
        updateFramingRect();
    }

    @Override
    public void setBorderAlpha(float alpha) {
        // Maps 0 to 1 onto 0 to 255, so 0.5 gives 127; only the corner brackets use borderPaint,
        // so the thin outline keeps full opacity.
        int colorAlpha = (int) (255 * alpha);
        borderPaint.setAlpha(colorAlpha);
    }

    @Override
    public void setBorderColor(int color) {
        borderPaint.setColor(color);
    }

    @Override
    public void setBorderCornerRadius(int borderCornerRadius) {
        // Rounds the joins of the bracket paths by the given radius.
        borderPaint.setPathEffect(new CornerPathEffect(borderCornerRadius));
    }

    @Override
    public void setBorderCornerRounded(boolean isBorderCornersRounded) {
    }

    @Override
    public void setBorderLineLength(int borderLineLength) {
        // Read by drawCorners on the next draw; this setter does not invalidate.
        this.borderLineLength = borderLineLength;
    }

    @Override
    public void setBorderStrokeWidth(int borderStrokeWidth) {
        borderPaint.setStrokeWidth(borderStrokeWidth);
    }

    @Override
    public void setLaserColor(int laserColor) {
        laserPaint.setColor(laserColor);
    }

    @Override
    public void setLaserEnabled(boolean isLaserEnabled) {
        // Takes effect on the next invalidation, which the running animator supplies continuously.
        laserEnabled = isLaserEnabled;
    }

    @Override
    public void setMaskColor(int maskColor) {
        maskPaint.setColor(maskColor);
    }

    @Override
    public void setSquareViewFinder(boolean isSquareViewFinder) {
        // Only updateFramingRect reads this, so refresh must be called afterward for it to change
        // the frame.
        squareViewFinder = isSquareViewFinder;
    }

    public void setViewFinderOffset(int offset) {
        viewFinderOffset = offset;
    }

    @Override
    public void refresh() {
        // The rect is rebuilt before invalidate so the next draw uses the new geometry.
        updateFramingRect();
        invalidate();
    }
}

/*
 * Draws a barcode-scanning viewfinder: a darkened mask outside a centred framing rectangle, a thin
 * outline with four corner brackets, and, when enabled, a laser line that sweeps down the frame.
 * updateFramingRect derives the rectangle from the view size and orientation, and it runs from
 * onSizeChanged and refresh. onDraw draws nothing while the rectangle is still null. The laser
 * drives itself: each drawLaser call moves its position one step and schedules a redraw about 6 ms
 * later, so the sweep keeps running while laserEnabled stays true. squareViewFinder and
 * viewFinderOffset are read only inside updateFramingRect, so changing them shows only after the
 * next refresh.
 */
package com.brivitro.zbarscanner;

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
import android.view.View;

import com.brivitro.families.ztofamilies.ColorRes;
import com.brivitro.families.ztofamilies.IntegerRes;
import com.brivitro.families.ztofamilies.ScreenUtils;
import com.brivitro.families.ztofamilies.ViewFinder;

public class ViewFinderView extends View implements ViewFinder {
    /**
     * These initializers run after super(context) returns and before the constructor body, so
     * their resource values are already set when the constructor calls init().
     */
    public final int laserColor = getResources().getColor(ColorRes.viewfinder_laser);
    public final int maskColor = getResources().getColor(ColorRes.viewfinder_mask);
    public final int borderColor = getResources().getColor(ColorRes.viewfinder_border);
    public final int borderStrokeWidth = getResources().getInteger(IntegerRes.viewfinder_border_width);
    public final int borderLength = getResources().getInteger(IntegerRes.viewfinder_border_length);

    /**
     * Pixels taken off every side of the framing rect; an offset of 10 makes it 20 px narrower and
     * 20 px shorter.
     */
    public int viewFinderOffset = 0;
    public Rect framingRect;

    public boolean squareViewFinder;
    public boolean laserEnabled;

    public ViewFinderView(Context context) {
        super(context);
        init();
    }

    /**
     * Portrait, not square, 1080x1920 view: width = 810, height = (int) 607.5 = 607, left = 270/2
     * = 135, top = 1313/2 = 656. Landscape 1920x1080: height = 675, width = (int) 945.0 = 945.
     */
    public synchronized void updateFramingRect() {
        Point viewResolution = new Point(getWidth(), getHeight());
        int width;
        int height;

        int orientation = ScreenUtils.getOrientation(getContext());

        if (squareViewFinder) {
            // Any orientation other than portrait sizes the frame from the view height rather than
            // its width.
            if (orientation != Configuration.ORIENTATION_PORTRAIT) {
                height = (int) (getHeight() * 0.625f);
                width = height;
            } else {
                width = (int) (getWidth() * 0.625f);
                height = width;
            }
        } else {
            if (orientation != Configuration.ORIENTATION_PORTRAIT) {
                height = (int) (getHeight() * 0.625f);
                width = (int) (height * 1.40f);
            } else {
                width = (int) (getWidth() * 0.75f);
                height = (int) (width * 0.75f);
            }
        }

        // The landscape wide frame is 0.875 of the height wide, so a view narrower than that is
        // clamped to its width minus 50.
        if (width > getWidth()) {
            width = getWidth() - 50;
        }

        if (height > getHeight()) {
            height = getHeight() - 50;
        }

        // Integer division centres the frame and drops any odd pixel, as in the top offset of 656
        // above.
        int leftOffset = (viewResolution.x - width) / 2;
        int topOffset = (viewResolution.y - height) / 2;
        framingRect = new Rect(leftOffset + viewFinderOffset, topOffset + viewFinderOffset, leftOffset + width - viewFinderOffset, topOffset + height - viewFinderOffset);
    }


    @Override
    public Rect getFramingRect() {
        return framingRect;
    }

    /**
     * Laser position as a percentage of the frame height, from 0 to 100. Starting at 100 draws the
     * first frame at the bottom before the sweep wraps to the top.
     */
    public int laserPosition = 100;
    public Paint laserPaint;
    public Paint maskPaint;
    public Paint borderPaint;
    /**
     * Length in pixels of each arm of a corner bracket, taken from resources at first and
     * changeable through setBorderLineLength.
     */
    public int borderLineLength;

    /**
     * Runs from the constructor. The setters below change these Paint objects rather than
     * replacing them, so a setter call made before init would find a null field.
     */
    public final void init() {
        laserPaint = new Paint();
        laserPaint.setColor(laserColor);
        laserPaint.setStyle(Paint.Style.FILL);

        maskPaint = new Paint();
        maskPaint.setColor(maskColor);

        borderPaint = new Paint();
        borderPaint.setColor(Color.parseColor("#35B8FC"));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderStrokeWidth);
        borderPaint.setAntiAlias(true);
        borderLineLength = borderLength;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Stays null until the first onSizeChanged or refresh, which is before the view has a
        // size.
        Rect frame = getFramingRect();
        if (frame == null) {
            return;
        }

        // Drawing order sets the layering: the mask goes first, the corners go over it, and the
        // laser goes on top.
        drawMask(canvas);
        drawCorners(canvas);

        if (laserEnabled) {
            drawLaser(canvas);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The new sizes are not used directly; updateFramingRect reads getWidth and getHeight,
        // which already hold them.
        updateFramingRect();
    }

    @Override
    public void setLaserColor(int laserColor) {
        laserPaint.setColor(laserColor);
    }

    @Override
    public void setMaskColor(int maskColor) {
        maskPaint.setColor(maskColor);
    }

    @Override
    public void setBorderColor(int borderColor) {
        borderPaint.setColor(borderColor);
    }

    @Override
    public void setSquareViewFinder(boolean set) {
        this.squareViewFinder = set;
    }

    @Override
    public void setLaserEnabled(boolean set) {
        laserEnabled = set;
    }

    @Override
    public void setBorderStrokeWidth(int borderStrokeWidth) {
        borderPaint.setStrokeWidth(borderStrokeWidth);
    }

    @Override
    public void setBorderLineLength(int borderLineLength) {
        this.borderLineLength = borderLineLength;
    }

    public void setViewFinderOffset(int offset) {
        viewFinderOffset = offset;
    }

    /**
     * Four bands cover the areas above, left of, right of and below the frame. The +1 bounds keep
     * the column at framingRect.right and the row at framingRect.bottom unmasked.
     */
    public void drawMask(Canvas canvas) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        Rect framingRect = getFramingRect();
        // Draw the exterior (i.e. outside the framing rect) darkened

        canvas.drawRect(0, 0, width, framingRect.top, maskPaint);
        canvas.drawRect(0, framingRect.top, framingRect.left, framingRect.bottom + 1,
                maskPaint);
        canvas.drawRect(framingRect.right + 1, framingRect.top, width,
                framingRect.bottom + 1, maskPaint);
        canvas.drawRect(0, framingRect.bottom + 1, width, height, maskPaint);
    }

    /**
     * Strokes a 1 px outline on the frame edge, then L-shaped brackets set 2 px inside each
     * corner. One Path collects all four brackets and is never reset, so each drawPath call
     * strokes every bracket added so far.
     */
    public void drawCorners(Canvas canvas) {
        Rect framingRect = getFramingRect();

        Paint lineZDPaint = new Paint();
        lineZDPaint.setColor(Color.parseColor("#35B8FC"));
        lineZDPaint.setStyle(Paint.Style.STROKE);
        lineZDPaint.setStrokeWidth(1);
        lineZDPaint.setAntiAlias(true);
        Path lineZDPath = new Path();
        lineZDPath.moveTo(framingRect.left, framingRect.top);
        lineZDPath.lineTo(framingRect.right, framingRect.top);
        lineZDPath.lineTo(framingRect.right, framingRect.bottom);
        lineZDPath.lineTo(framingRect.left, framingRect.bottom);
        lineZDPath.lineTo(framingRect.left, framingRect.top);
        canvas.drawPath(lineZDPath, lineZDPaint);

        Path path = new Path();
        //路径的起始位置（左上角另起一点）
        path.moveTo(framingRect.left + 2, framingRect.top + borderLineLength + 2);
        path.lineTo(framingRect.left + 2, framingRect.top + 2);
        path.lineTo(framingRect.left + 2 + borderLineLength, framingRect.top + 2);
        canvas.drawPath(path, borderPaint);

        // With borderLineLength 40 this bracket runs from (right-2, top+42) up to (right-2,
        // top+2), then left to (right-42, top+2).
        path.moveTo(framingRect.right - 2, framingRect.top + borderLineLength + 2);
        path.lineTo(framingRect.right - 2, framingRect.top + 2);
        path.lineTo(framingRect.right - 2 - borderLineLength, framingRect.top + 2);
        canvas.drawPath(path, borderPaint);

        path.moveTo(framingRect.right - 2, framingRect.bottom - borderLineLength - 2);
        path.lineTo(framingRect.right - 2, framingRect.bottom - 2);
        path.lineTo(framingRect.right - 2 - borderLineLength, framingRect.bottom - 2);
        canvas.drawPath(path, borderPaint);

        path.moveTo(framingRect.left + 2, framingRect.bottom - borderLineLength - 2);
        path.lineTo(framingRect.left + 2, framingRect.bottom - 2);
        path.lineTo(framingRect.left + 2 + borderLineLength, framingRect.bottom - 2);
        canvas.drawPath(path, borderPaint);
    }

    public void drawLaser(Canvas canvas) {
        // Wrapping at 101 makes the positions 0 through 100 inclusive, which is 101 steps per
        // sweep.
        if (laserPosition == 101) {
            laserPosition = 0;
        }
        Rect framingRect = getFramingRect();

        // For a frame 607 px tall at position 50: 607 / 100 * 50 = 303.5, which truncates to 303
        // px below the top.
        int middle1 = (int) ((getFramingRect().bottom - getFramingRect().top) / 100.0f * laserPosition);
        int middle = framingRect.top + middle1;

        Paint paint = new Paint();
        paint.setColor(Color.GREEN);
        // The gradient runs in canvas coordinates from y = 0 to the laser line, going from
        // transparent to translucent blue. The rect drawn below it shows the trail from just above
        // the frame down to the line.
        paint.setShader(new LinearGradient(0, 0, 0, middle, new int[]{0x00000000, Color.parseColor("#6635B8FC")}, null, Shader.TileMode.CLAMP));
        canvas.drawRect(framingRect.left - 2, framingRect.top - 2, framingRect.right + 2, middle, paint);

        Paint lineTopPaint = new Paint();
        lineTopPaint.setStyle(Paint.Style.FILL);
        lineTopPaint.setStrokeWidth(4);

        lineTopPaint.setColor(Color.parseColor("#35B8FC"));
        // drawLine uses the stroke width of 4 even though the style is FILL.
        canvas.drawLine(framingRect.left - 1, framingRect.top + middle1, framingRect.right + 1, framingRect.top + middle1, lineTopPaint);
        // Redraws only the frame plus a 10 px margin. Because onDraw calls drawLaser again, this
        // forms the animation loop, which ends once laserEnabled is false or the frame is null.
        postInvalidateDelayed(6, framingRect.left - 10, framingRect.top - 10, framingRect.right + 10, framingRect.bottom + 10);

        laserPosition++;
    }

    @Override
    public void refresh() {
        // Rebuilding the rect before invalidating is what makes new square or offset settings
        // appear.
        updateFramingRect();
        invalidate();
    }

    @Override
    public void setBorderCornerRounded(boolean isRounded) {

    }

    @Override
    public void setBorderAlpha(float alpha) {
        // Maps a 0 to 1 fraction to the 0 to 255 alpha range, so 0.5 gives (int) 127.5 = 127.
        int alphaInt = (int) (alpha * 255);
        borderPaint.setAlpha(alphaInt);
    }

    @Override
    public void setBorderCornerRadius(int borderCornersRadius) {
        // CornerPathEffect rounds the joints of the bracket paths with the given radius.
        borderPaint.setPathEffect(new CornerPathEffect(borderCornersRadius));
    }
}

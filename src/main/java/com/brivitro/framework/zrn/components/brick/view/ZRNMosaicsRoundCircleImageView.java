/*
 * Draws the image as its superclass does and, while mosaic mode is on, paints a pixelated copy
 * over it. switchMosaicModel sets the flag and redraws; onDraw then copies the drawing cache into
 * mBitmap and fills each 5-by-5 pixel cell with the colour of that cell's top-left pixel.
 */
package com.brivitro.framework.zrn.components.brick.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.brivitro.families.ztofamilies.R;

/**
 * Description 圆形马赛克图片
 */
public class ZRNMosaicsRoundCircleImageView extends ZRNRoundCircleImageView {
    private Paint mPaint;
    private boolean mMosaicModel;
    private Rect mRect;
    private Bitmap mBitmap;

    public ZRNMosaicsRoundCircleImageView(Context context) {
        super(context);
        init();
    }

    public ZRNMosaicsRoundCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ZRNMosaicsRoundCircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint = new Paint();
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.lego_zrn_white));
        // Needed so getDrawingCache in initCacheBitmap returns a snapshot to sample.
        setDrawingCacheEnabled(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawMosaic(canvas);
    }

    private void drawMosaic(Canvas canvas) {
        if (!mMosaicModel) {
            return;
        }
        initCacheBitmap();
        // Still null when no cache snapshot has been taken yet; a later missing cache keeps the
        // previous copy instead.
        if (mBitmap == null) {
            return;
        }
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        // Cell counts round up so a partial edge strip still gets a cell: width 12 gives 3 columns
        // sampled at x 0, 5 and 10, all inside the bitmap.
        int wcount = (int) Math.ceil(viewWidth / 5.0);
        int hcount = (int) Math.ceil(viewHeight / 5.0);
        for (int i = 0; i < wcount; i = i + 1) {
            for (int i2 = 0; i2 < hcount; i2 = i2 + 1) {
                int color = mBitmap.getPixel(i * 5, i2 * 5);
                mPaint.setColor(color);
                mRect = new Rect(i * 5, i2 * 5, (i + 1) * 5, (1 + i2) * 5);
                canvas.drawRect(mRect, mPaint);
            }
        }
    }

    public void switchMosaicModel(boolean show) {
        mMosaicModel = show;
        invalidate();
    }

    private void initCacheBitmap() {
        Bitmap cacheBitmap = getDrawingCache();
        if (cacheBitmap != null) {
            mBitmap = Bitmap.createBitmap(cacheBitmap, 0, 0, getWidth(), getHeight());
        }
    }
}

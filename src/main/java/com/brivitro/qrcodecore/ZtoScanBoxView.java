/*
 * Draws the scanner overlay over a camera preview: a framing box with a mask, border, corner
 * marks, a scan line and tip text, plus a row of tappable buttons for retry, photo capture,
 * flashlight, capture mode and count mode. init reads styled attributes into fields and then
 * derives the scan-line bitmap, half corner size and tip paint. setPreViewSize stores the preview
 * size and re-applies the mode, which runs refreshScanBox: it picks the box size and tip text for
 * the mode, rebuilds the tip layout and calls calFramingRect. onDraw paints nothing until
 * mFramingRect exists, then paints its layers in a fixed order; several of those steps store
 * Region fields that onTouchEvent hit-tests to forward taps to the QRCodeView. Most public setters
 * store one value and rerun refreshScanBox.
 */
package com.brivitro.qrcodecore;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.brivitro.families.ztofamilies.ScreenUtil;
import com.brivitro.families.ztofamilies.Logger;

public class ZtoScanBoxView extends IScanBoxView {
    /**
     * Pixel height of a toolbar. afterInitCustomAttrs adds it to mTopOffset once, and
     * refreshScanBox uses it to shift the box below the toolbar when a vertical bias is set.
     */
    private int mToolbarHeight;
    // 提示文案与扫描框之间的间距
    private int mTipTextMargin;
    // 是否将提示文案显示成一行
    private boolean mIsShowTipTextAsSingleLine;
    // 扫描线是否往返移动
    private boolean mIsScanLineReverse;
    // 是否只识别扫描框中的二维码
    private boolean mIsOnlyDecodeScanBoxArea;
    /**
     * Only stored and returned by isAutoZoom; no drawing step reads it.
     */
    private boolean mIsAutoZoom;
    // 延迟多少毫秒更新一下扫描线位置
    private int mAnimDelayTime;
    // 预览区域的高度
    private int mPreviewHeight;
    /**
     * Preview width in pixels from setPreViewSize. Outside text-recognition mode it becomes the
     * box width; it also bounds the full-preview backdrop and the right edge of the decode
     * rectangle.
     */
    private int mPreviewWidth;

    // 通用绘制Paint
    private Paint mPaint;
    // 扫描线距离扫描框左右的间距
    private int mScanLineMargin;
    // 是否显示默认扫描线图片
    private boolean mIsShowDefaultScanLineDrawable;
    // 扫描线bitmap
    private Bitmap mScanLineBitmap;
    // 边框线颜色
    private int mBorderColor;
    // 扫描框竖直方向的位置比例，-1表示不使用
    private float mVerticalBias;
    // 扫描框中的提示文字
    private String mTipText;
    // 扫描框中的提示文字的大小
    private int mTipTextSize;
    // 扫描框中的提示文字的颜色
    private int mTipTextColor;
    // 扫描框相对预览中心的偏移
    private int mRectMarginCenter;
    // 用于绘制Tip文案的动态布局
    private StaticLayout mTipTextSl;
    // 提示文案背景的颜色
    private int mTipBackgroundColor;
    // 是否显示提示文案背景
    private boolean mIsShowTipBackground;
    // 用于绘制提示文字的paint
    private TextPaint mTipPaint;
    // 扫描框中的提示文字背景的radius
    private int mTipBackgroundRadius;

    /**
     * Only stored and reported through isShowLocationPoint.
     */
    private boolean mIsShowLocationPoint;

    /**
     * Scan box in view pixels, rebuilt by calFramingRect. It is null until the first refresh, and
     * onDraw skips all painting while it is null.
     */
    private Rect mFramingRect;
    // 扫描线律动的起始位置
    private float mScanLineTop;

    /**
     * Left end of the scan line. calFramingRect sets it only in text-recognition mode, and
     * drawScanLine uses it as the line's left coordinate.
     */
    private float mScanLineLeft;

    // 扫描框的宽度，单位为 px
    private int mRectWidth;
    // 扫描框的高度，单位为 px
    private int mRectHeight;

    // 扫描框距离顶部的偏移，单位为 px
    private int mTopOffset;
    // 扫描边角的颜色
    private int mCornerColor;
    // 扫描边角的长度
    private int mCornerLength;
    // 扫描边角的宽度
    private int mCornerSize;
    // 扫描边角宽度的一半
    private float mHalfCornerSize;
    // 扫描线移动的步长，值越大，移动越快
    private int mMoveStepDistance;
    // 扫描线的高度
    private int mScanLineSize;
    // 扫描线的颜色
    private int mScanLineColor;
    // 自定义扫描线的drawable
    private Drawable mCustomScanLineDrawable;
    // 矩形框边框的宽度
    private int mBorderSize;
    // 扫描线动画执行时间，单位为毫秒
    private int mAnimTime;
    // 扫描框边角显示样式，1.边角线居中于边框，2.边角线在边框内侧
    private int mCornerDisplayType;
    // 条码模式下的提示文字
    private String mBarCodeTipText;

    /**
     * Tip text kept for QR mode. refreshScanBox does not read it; it picks between mRegTxtTipText
     * and mBarCodeTipText.
     */
    private String mQRCodeTipText;

    // 扫描框外遮罩的颜色
    private int mMaskColor;
    // 是否上下移动
    private boolean mMoveLine = true;
    // 是否展示扫描线
    private boolean qrcvScanLineVisible = true;
    // 扫码区域高度
    private int mBarcodeRectHeight;
    /**
     * 监听扫描框位置大小变化
     */
    private QRCodeView mQRCodeView;

    /**
     * Lower bound in pixels for the text-recognition box width. Below it, refreshScanBox falls
     * back to two thirds of the view width.
     */
    private static final int MIN_FOCUS_BOX_WIDTH = 350;
    /**
     * Fraction of the preview height used by the rounded window and the bottom buttons in
     * full-preview mode. It is static and setPercentFull writes it, so a change applies to every
     * instance.
     */
    private static double PERCENT_FULL = 0.62;
    /**
     * Gates drawCamera. When false, the capture-mode button is not drawn and its touch region is
     * not refreshed.
     */
    private boolean mShowCameraIcon = false;
    /**
     * Full-preview mode: draws the dimmed backdrop, hides the border, corners and tip, and raises
     * the bottom buttons to PERCENT_FULL of the preview height.
     */
    private boolean mFullPreview = false;

    /**
     * Text-recognition mode flag. It switches the box size, vertical centring, tip-text source and
     * tip placement, and keeps the scan line still.
     */
    private boolean mRegTxtStyle;
    /**
     * Tip text used in text-recognition mode; setTipText writes here while that mode is on.
     */
    private String mRegTxtTipText;
    /**
     * Starts equal to the default box width. In text mode refreshScanBox recomputes it from the
     * view width on every refresh.
     */
    private int mRegTxtRectWidth;
    /**
     * Box height in text-recognition mode; refreshScanBox copies it into mRectHeight unchanged.
     */
    private int mRegTxtRectHeight;
    /**
     * Touch area of the count-mode button, rebuilt from the button's bounds each time the button
     * is drawn.
     */
    private Region mTidyTypeRegion;

    /**
     * Gates drawTidy.
     */
    private boolean mShowTidyType = false;
    /**
     * Circular touch area of the flashlight button, rebuilt on every draw by drawFlash.
     */
    private Region mFlashRegion;
    /**
     * Flash state shown by the button. Taps in onTouchEvent toggle it and updateFlashLightBtnState
     * syncs it from outside; it chooses the button colour and icon.
     */
    private boolean mIsOpenedFlash;
    /**
     * Shows the photo-capture button, but only while mCanAutoScreenShot is false.
     */
    private boolean mShowPhotoCapture = false;
    /**
     * Touch area of the capture-mode button, set in drawCameraText.
     */
    private Region mCameraRegion;
    /**
     * Touch area of the retry button. drawRetryText has no gate, so this is set on every drawn
     * frame.
     */
    private Region mRetryRegion;
    /**
     * Touch area of the photo-capture button, set in drawPhotoCapture.
     */
    private Region mMsgRegion;
    /**
     * Automatic (true) or manual capture. The capture-mode button toggles it, drawCameraText picks
     * its label from it, and canSaveScreebShot returns it.
     */
    private boolean mCanAutoScreenShot;
    /**
     * Horizontal inset of the preview (11dp). It places the retry button and centres the tip
     * background in text mode.
     */
    private int mPreviewMarginLeftRight;
    /**
     * Chooses which of the two count-mode labels drawTidy shows.
     */
    private boolean mTidyType = true;

    /**
     * Sets defaults, converting dp and sp to pixels for the current density. Values read later
     * from XML in init override them. setWillNotDraw(false) makes sure onDraw is called for this
     * view.
     */
    public ZtoScanBoxView(Context context) {
        super(context);
        setWillNotDraw(false);

        mPaint = new Paint();
        mPaint.setAntiAlias(true);

        // Default mask is a translucent white. drawMask skips the mask only when the colour equals
        // Color.TRANSPARENT.
        mMaskColor = Color.parseColor("#33FFFFFF");
        mCornerColor = 0xFFFFFFFF;
        mCornerLength = BGAQRCodeUtil.dp2px(context, 20);
        mCornerSize = BGAQRCodeUtil.dp2px(context, 3);
        mScanLineSize = BGAQRCodeUtil.dp2px(context, 1);
        mScanLineColor = 0xFFFFFFFF;
        mTopOffset = BGAQRCodeUtil.dp2px(context, 0);
        mRectWidth = BGAQRCodeUtil.dp2px(context, 200);
        mBarcodeRectHeight = BGAQRCodeUtil.dp2px(context, 140);
        mScanLineMargin = 0;
        mIsShowDefaultScanLineDrawable = false;
        mCustomScanLineDrawable = null;
        mScanLineBitmap = null;
        mBorderSize = BGAQRCodeUtil.dp2px(context, 1);
        mBorderColor = 0xFFFFFFFF;
        mAnimTime = 500;
        // -1 turns the vertical bias off; refreshScanBox compares against exactly -1.
        mVerticalBias = -1;
        // Type 1 centres the corner strokes on the box edges; type 2 draws them inside the edges.
        mCornerDisplayType = 1;
        mToolbarHeight = 0;
        mMoveStepDistance = BGAQRCodeUtil.dp2px(context, 2);
        // 提示文案相关属性
        mTipText = "";
        mTipTextSize = BGAQRCodeUtil.sp2px(context, 14);
        mTipTextColor = 0xFFFFFFFF;
        mTipTextMargin = BGAQRCodeUtil.dp2px(context, 20);
        mIsShowTipTextAsSingleLine = false;
        mTipBackgroundColor = Color.parseColor("#6E6E6E");
        mIsShowTipBackground = false;

        mIsScanLineReverse = false;
        mTipPaint = new TextPaint();
        mTipPaint.setAntiAlias(true);
        mTipBackgroundRadius = BGAQRCodeUtil.dp2px(context, 13);

        mIsOnlyDecodeScanBoxArea = false;
        mIsShowLocationPoint = false;
        mIsAutoZoom = false;

        // Copies the 200dp default box width here, before any attributes are read.
        mRegTxtRectWidth = mRectWidth;
        mRegTxtRectHeight = BGAQRCodeUtil.dp2px(context,68);
        mRectMarginCenter = BGAQRCodeUtil.dp2px(context, 0);
        mPreviewMarginLeftRight = BGAQRCodeUtil.dp2px(context, 11);
    }

    /**
     * Runs once at the end of init, after all attributes are read. A custom scan-line drawable is
     * cast to BitmapDrawable, so any other Drawable type throws ClassCastException. Without a
     * custom drawable, the bundled line image is decoded and tinted with mScanLineColor.
     */
    private void afterInitCustomAttrs() {
        if (mCustomScanLineDrawable != null) {
            mScanLineBitmap = ((BitmapDrawable) mCustomScanLineDrawable).getBitmap();
        }

        if (mScanLineBitmap == null) {
            // Fallback used when no custom bitmap was supplied; the tint is applied so the bundled
            // image follows the configured line colour.
            mScanLineBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_default_scan_line);
            mScanLineBitmap = BGAQRCodeUtil.makeTintBitmap(mScanLineBitmap, mScanLineColor);
        }
        // 增加一个工具栏的高度，高度是自定义扫描框到顶部的高度，现在需要加上工具栏的高度才能够真正的到顶部的高度
        mTopOffset += mToolbarHeight;

        // Kept as a float so odd stroke widths stay exact. Example: 3dp at density 3 is 9 px,
        // giving 4.5.
        mHalfCornerSize = 1.0f * mCornerSize / 2;
        mTipPaint.setTextSize(mTipTextSize);
        mTipPaint.setColor(mTipTextColor);
    }


    /**
     * Centres the box horizontally in the view. In text mode its top is centred in the preview
     * height and shifted by mRectMarginCenter; otherwise the top is mTopOffset. Example: view 1080
     * wide, box 720 wide gives left 180; preview 1200 high, box 204 high and margin 0 give top
     * 498.
     */
    private void calFramingRect() {
        int leftOffset = (getWidth() - mRectWidth) / 2;
        int mLeftTopOffset;
        if (mRegTxtStyle) {
            mLeftTopOffset = (mPreviewHeight - mRectHeight)/2+mRectMarginCenter;
        } else {
            mLeftTopOffset = mTopOffset;
        }

        mFramingRect = new Rect(leftOffset, mLeftTopOffset, leftOffset + mRectWidth, mLeftTopOffset + mRectHeight);
        // Each mode updates only one scan-line coordinate. In text mode the line's left edge is
        // set just inside the corner stroke; otherwise its starting top is. The 0.5 keeps the line
        // off the stroke after rounding.
        if (mRegTxtStyle){
            mScanLineLeft = mFramingRect.left + mHalfCornerSize + 0.5f;
        } else {
            mScanLineTop = mFramingRect.top + mHalfCornerSize + 0.5f;
        }
        Logger.d(" mScanLineLeft ", "mRegTxtStyle "+ mRegTxtStyle + "  mHalfCornerSize "+mHalfCornerSize);

        // The listener gets a new Rect built from the box, so it cannot change mFramingRect. The
        // listener is told only when decoding is limited to the box.
        if (mQRCodeView != null && isOnlyDecodeScanBoxArea()) {
            mQRCodeView.onScanBoxRectChanged(new Rect(mFramingRect));
        }
    }

    /**
     * Stores the preview size, then re-applies the current mode so refreshScanBox recomputes the
     * box from the new size.
     */
    @Override
    public void setPreViewSize(int prevWdith, int prevHeight) {
          mPreviewHeight = prevHeight;
          mPreviewWidth = prevWdith;
        setDiscernTxtStyle(mRegTxtStyle);
    }

    /**
     * 全屏预览时绘制半透明背景和圆角预览区域
     *
     * @param canvas
     */
    private void drawBg(Canvas canvas) {
        if (!mFullPreview) {
            return;
        }
        drawBgRadius(canvas, (int) ((double) mPreviewHeight * PERCENT_FULL + 0d), 10, ScreenUtil.dp2px(getContext(), 10f));
    }

    /**
     * Covers the preview with half-transparent black, then clears a rounded rectangle inset by mar
     * on the left, top and right and ending at h. The clear makes that window show through.
     */
    private void drawBgRadius(Canvas canvas, int h, int radius, int mar) {
        Paint paintBg = new Paint();
        Paint paintBgRect = new Paint();
        paintBg.setColor(Color.parseColor("#80000000"));
        paintBg.setAntiAlias(true);
        paintBgRect.setColor(Color.YELLOW);
        // The CLEAR mode erases the covered pixels regardless of the paint colour, so the yellow
        // colour never shows.
        paintBgRect.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawRect(0, 0, mPreviewWidth, mPreviewHeight, paintBg);
        float left = mar;
        float top = mar;
        float right = mPreviewWidth - mar;
        float bottom = h;
        // radius is in raw pixels, while mar comes in as dp already converted by the caller.
        canvas.drawRoundRect(new RectF(left, top, right, bottom), radius, radius, paintBgRect);
    }

    /**
     * 绘制边框矩形
     *
     * @param canvas
     */
    private void drawBorderLine(Canvas canvas) {
        if (mFullPreview){
            return;
        }
        if (mBorderSize > 0) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(mBorderColor);
            mPaint.setStrokeWidth(mBorderSize);
            canvas.drawRect(mFramingRect, mPaint);
        }
    }

    /**
     * Returns the capture-mode flag that the capture-mode button toggles.
     */
    @Override
    public boolean canSaveScreebShot() {
        return mCanAutoScreenShot;
    }

    /**
     * 获取屏幕的分辨率
     *
     * @param context
     * @return
     */
    public static Point getScreenResolution(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point point = new Point();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            display.getSize(point);
        } else {
            point.set(display.getWidth(), display.getHeight());
        }
        return point;
    }

    /**
     * Recomputes box size, tip text, tip layout, scroll delay and, if a bias is set, top offset,
     * then rebuilds the box and requests a redraw. In text mode the width is the view width minus
     * 180 px; e.g. 1080 gives 900. Below 350 px, which happens on views narrower than 530 px, the
     * width becomes two thirds of the view width.
     */
    private void refreshScanBox() {
        if (mRegTxtStyle) {
            mRegTxtRectWidth = getWidth() - 90 * 2;
            if (mRegTxtRectWidth < MIN_FOCUS_BOX_WIDTH) {
                mRegTxtRectWidth = getWidth() * 2 / 3;
            }
            if (mRegTxtRectWidth > getWidth()) {
                mRegTxtRectWidth = getWidth() * 2 / 3;
            }
            mRectWidth = mRegTxtRectWidth;
            mRectHeight = mRegTxtRectHeight;
            mTipText = mRegTxtTipText;
            // Delay per scan-line step is animTime × step ÷ height; e.g. 500 × 6 ÷ 204 ≈ 14.7,
            // which becomes 14 ms. The division is done in float, so a zero height gives infinity
            // and the cast gives Integer.MAX_VALUE instead of throwing.
            mAnimDelayTime = (int) (1.0f * mAnimTime * mMoveStepDistance / mRectHeight);
        } else {
            // Outside text mode the box covers the whole preview. Example: 1080 × 1200 gives delay
            // 500 × 6 ÷ 1200 = 2.5, which becomes 2 ms.
            mRectWidth = mPreviewWidth;
            mTipText = mBarCodeTipText;
            mRectHeight = mPreviewHeight;
            mAnimDelayTime = (int) (1.0f * mAnimTime * mMoveStepDistance / mRectHeight);
        }
        Logger.d("TAG", "refreshScanBox: 宽度"+mRectWidth+"高度："+mRectHeight);

        // 是否需要重新生成Tip文案的动态布局
        if (!TextUtils.isEmpty(mTipText)) {
            // In single-line mode the wrap width is the full screen width, and centre alignment
            // puts the text in the middle of the screen.
            if (mIsShowTipTextAsSingleLine) {
                // 单行显示时宽度取屏幕宽度
                mTipTextSl = new StaticLayout(mTipText, mTipPaint, BGAQRCodeUtil.getScreenResolution(getContext()).x, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, true);
            } else {
                // 减去左右的外边距
                int tipTextWidth = mRectWidth - mTipBackgroundRadius * 2;
                // Returning here also skips the bias step, calFramingRect and the redraw, so the
                // previous box stays until a later refresh.
                if (tipTextWidth < 0) {
                    return;
                }
                mTipTextSl = new StaticLayout(mTipText, mTipPaint, tipTextWidth, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, true);
            }
        }

        // Puts the box centre at the bias fraction of the screen height below the status bar.
        // Example: 2340 minus an 80 px status bar is 2260; a bias of 0.4 gives 904, minus half a
        // 204 px box, so the top is 802.
        if (mVerticalBias != -1) {
            // 如果需要修改竖向比例
            // 获取去掉状态栏后的屏幕高度
            int screenHeight = BGAQRCodeUtil.getScreenResolution(getContext()).y - BGAQRCodeUtil.getStatusBarHeight(getContext());
            if (mToolbarHeight == 0) {
                mTopOffset = (int) (((float) screenHeight) * mVerticalBias - mRectHeight / 2);
            } else {
                // With a toolbar, the bias applies only to the height below the toolbar, and the
                // toolbar height is added back as the starting point.
                mTopOffset = mToolbarHeight + (int) (((float) (screenHeight - mToolbarHeight)) * mVerticalBias - mRectHeight / 2);
            }
        }

        calFramingRect();
        Logger.d("TAG", "refreshScanBox: ssss");
        // postInvalidate can be called from any thread, so setters invoked off the UI thread still
        // schedule a redraw.
        postInvalidate();
    }

    /**
     * 绘制四个角的线
     *
     * @param canvas
     */
    private void drawCornerLine(Canvas canvas) {
        if (mFullPreview){
            return;
        }
        if (mHalfCornerSize > 0) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(mCornerColor);
            mPaint.setStrokeWidth(mCornerSize);
            if (mCornerDisplayType == 1) {
                // 左上角边
                canvas.drawLine(mFramingRect.left - mHalfCornerSize, mFramingRect.top, mFramingRect.left - mHalfCornerSize + mCornerLength, mFramingRect.top, mPaint);
                canvas.drawLine(mFramingRect.left, mFramingRect.top - mHalfCornerSize, mFramingRect.left, mFramingRect.top - mHalfCornerSize + mCornerLength, mPaint);

                // 右上角边
                canvas.drawLine(mFramingRect.right + mHalfCornerSize, mFramingRect.top, mFramingRect.right + mHalfCornerSize - mCornerLength, mFramingRect.top, mPaint);
                canvas.drawLine(mFramingRect.right, mFramingRect.top - mHalfCornerSize, mFramingRect.right, mFramingRect.top - mHalfCornerSize + mCornerLength, mPaint);

                // 左下角边
                canvas.drawLine(mFramingRect.left - mHalfCornerSize, mFramingRect.bottom, mFramingRect.left - mHalfCornerSize + mCornerLength, mFramingRect.bottom, mPaint);
                canvas.drawLine(mFramingRect.left, mFramingRect.bottom + mHalfCornerSize, mFramingRect.left, mFramingRect.bottom + mHalfCornerSize - mCornerLength, mPaint);

                // 右下角边
                canvas.drawLine(mFramingRect.right + mHalfCornerSize, mFramingRect.bottom, mFramingRect.right + mHalfCornerSize - mCornerLength, mFramingRect.bottom, mPaint);
                canvas.drawLine(mFramingRect.right, mFramingRect.bottom + mHalfCornerSize, mFramingRect.right, mFramingRect.bottom + mHalfCornerSize - mCornerLength, mPaint);
            } else if (mCornerDisplayType == 2) {
                // 左上角两个边
                canvas.drawLine(mFramingRect.left, mFramingRect.top + mHalfCornerSize, mFramingRect.left + mCornerLength, mFramingRect.top + mHalfCornerSize, mPaint);
                canvas.drawLine(mFramingRect.left + mHalfCornerSize, mFramingRect.top, mFramingRect.left + mHalfCornerSize, mFramingRect.top + mCornerLength, mPaint);

                // 右上角两个边
                canvas.drawLine(mFramingRect.right, mFramingRect.top + mHalfCornerSize, mFramingRect.right - mCornerLength, mFramingRect.top + mHalfCornerSize, mPaint);
                canvas.drawLine(mFramingRect.right - mHalfCornerSize, mFramingRect.top, mFramingRect.right - mHalfCornerSize, mFramingRect.top + mCornerLength, mPaint);

                // 左下角两个边
                canvas.drawLine(mFramingRect.left, mFramingRect.bottom - mHalfCornerSize, mFramingRect.left + mCornerLength, mFramingRect.bottom - mHalfCornerSize, mPaint);
                canvas.drawLine(mFramingRect.left + mHalfCornerSize, mFramingRect.bottom, mFramingRect.left + mHalfCornerSize, mFramingRect.bottom - mCornerLength, mPaint);

                // 右下角两个边
                canvas.drawLine(mFramingRect.right, mFramingRect.bottom - mHalfCornerSize, mFramingRect.right - mCornerLength, mFramingRect.bottom - mHalfCornerSize, mPaint);
                canvas.drawLine(mFramingRect.right - mHalfCornerSize, mFramingRect.bottom, mFramingRect.right - mHalfCornerSize, mFramingRect.bottom - mCornerLength, mPaint);
            }
        }
    }

    /**
     * 绘制扫描线
     *
     * @param canvas
     */
    private void drawScanLine(Canvas canvas) {
        if (!qrcvScanLineVisible) {
            return;
        }
        float left = mScanLineLeft;
        float top = (mPreviewHeight/2+mRectMarginCenter);
        float right = mFramingRect.right;
        float bottom = top + mScanLineSize;
        // When a bitmap exists it is stretched into the strip; otherwise the strip is filled with
        // the line colour.
        if (mScanLineBitmap != null) {
            RectF dst = new RectF(left, top, right, bottom);
            canvas.drawBitmap(mScanLineBitmap, null, dst, mPaint);
        } else {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mScanLineColor);
            canvas.drawRect(left, top, right, bottom, mPaint);
        }
    }

    /**
     * Anchors the count-mode button 40dp + 28dp from the left and 8dp + 14dp above the bottom
     * edge. The bottom edge is the preview height, or PERCENT_FULL of it in full-preview mode.
     */
    private void drawTidy(Canvas canvas) {
        if (!mShowTidyType) {
            return;
        }
        int w = BGAQRCodeUtil.dp2px(getContext(), 14);
        int xTrans = BGAQRCodeUtil.dp2px(getContext(), 40);
        int mBottomTransBig = BGAQRCodeUtil.dp2px(getContext(), 8);
        int h;
        if (mFullPreview) {
            h = (int) ((double) mPreviewHeight * PERCENT_FULL);
        } else {
            h = mPreviewHeight;
        }
        int imgPointX = xTrans + w * 2;
        int imgPointY = h - mBottomTransBig - w;
        drawTidy(canvas, imgPointX , imgPointY);
    }


    /**
     * Draws a 28dp-high pill from 9dp left of the anchor to 56dp right of it, vertically centred
     * on the anchor, with the label centred inside. It then stores the pill's rounded bounds as
     * the touch region.
     */
    private void drawTidy(Canvas canvas, int imgPointX, int imgPointY) {
        // 绘制背景
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.parseColor("#666666"));
        int width = BGAQRCodeUtil.dp2px(getContext(), 56);
        int height = BGAQRCodeUtil.dp2px(getContext(), 28);
        int radius = BGAQRCodeUtil.dp2px(getContext(), 9);
        RectF rectF = new RectF(imgPointX - radius, imgPointY - height / 2, width + imgPointX, imgPointY + height / 2);
        Path path = new Path();
        path.addRoundRect(rectF, radius, radius, Path.Direction.CW);
        canvas.drawPath(path, mPaint);

        //绘制字体
        Paint textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(BGAQRCodeUtil.dp2px(getContext(), 11));
        textPaint.setTextAlign(Paint.Align.CENTER);
        StringBuilder sb = new StringBuilder();
        // The label depends on mTidyType and is followed by " v".
        sb.append(mTidyType ? "全库盘点" : "货架盘点");
        sb.append(" ");
        sb.append("v");
        String s = sb.toString();
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Moves the baseline so the glyph box's middle sits on the pill's centre. Example: top −12
        // and bottom 3 give 7.5 − 3 = 4.5 px below centre.
        float v = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
        float v2 = rectF.centerY() + v;
        canvas.drawText(s, rectF.centerX(), v2, textPaint);

        Rect textRect = new Rect();
        rectF.round(textRect);
        // The touch region is the rectangle around the pill, so taps on the rounded corners also
        // count.
        mTidyTypeRegion = new Region(textRect);  // 盘点按钮的touch范围
    }

    /**
     * 绘制闪光灯按钮
     *
     * @param canvas
     */
    private void drawFlash(Canvas canvas) {
        // 绘制背景
        mPaint.setStyle(Paint.Style.FILL);
        int r = BGAQRCodeUtil.dp2px(getContext(), 14);
        int xTrans = BGAQRCodeUtil.dp2px(getContext(), 12);
        int mBottomTransBig = BGAQRCodeUtil.dp2px(getContext(), 8);
        int h;
        if (mFullPreview) {
            h = (int) ((double) mPreviewHeight * PERCENT_FULL);
        } else {
            h = mPreviewHeight;
        }
        int imgPointX = xTrans + r;
        int imgPointY = h - mBottomTransBig - r;
        if (mIsOpenedFlash) {
            mPaint.setColor(Color.parseColor("#35bbf8"));
        } else {
            mPaint.setColor(Color.parseColor("#666666"));
        }
        Path path = new Path();
        path.addCircle(imgPointX, imgPointY, r, Path.Direction.CW);
        canvas.drawPath(path, mPaint);

        Region pathRegion = new Region();
        // Clipping the circle path to its own bounding square turns it into a circular Region, so
        // taps in the square's corners do not hit.
        Region clip = new Region(xTrans, imgPointY - r, xTrans + 2 * r, imgPointY + r);
        pathRegion.setPath(path, clip);
        mFlashRegion = pathRegion;  // 这是闪光灯的touch范围

        Paint paint = new Paint();
        paint.setAntiAlias(true);

        Bitmap bitmap = null;
        int bitWidth = 0;
        int bitHeight = 0;

        if (mIsOpenedFlash) {
            bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_flash_open);
        } else {
            bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_flash_close);
        }

        if (bitmap != null) {
            bitWidth = bitmap.getWidth();
            bitHeight = bitmap.getHeight();
        }
        Rect mFlashImgRectTemp = new Rect(0, 0, bitWidth, bitHeight);

        // The icon is drawn at its natural pixel size, centred on the circle.
        int imgLeft = imgPointX - mFlashImgRectTemp.width() / 2;
        int imgRight = imgLeft + bitmap.getWidth();


        int imgTop = imgPointY - mFlashImgRectTemp.height() / 2;
        int imgBottom = imgTop + bitmap.getHeight();

        RectF mRect = new RectF(imgLeft, imgTop, imgRight, imgBottom);
        canvas.drawBitmap(bitmap, mFlashImgRectTemp, mRect, paint);
    }


    /**
     * 绘制扫描区域外一圈的遮罩
     *
     * @param canvas
     */
    private void drawMask(Canvas canvas) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        if (mMaskColor != Color.TRANSPARENT) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mMaskColor);
            canvas.drawRect(0, 0, width, mFramingRect.top, mPaint); //top
            // The right and bottom strips start one pixel past the box, so the box's own right and
            // bottom edge pixels stay unmasked.
            canvas.drawRect(0, mFramingRect.top, mFramingRect.left, mFramingRect.bottom + 1, mPaint); //left
            canvas.drawRect(mFramingRect.right + 1, mFramingRect.top, width, mFramingRect.bottom + 1, mPaint);// right
            canvas.drawRect(0, mFramingRect.bottom + 1, width, height, mPaint);// bottom
        }
    }

    /**
     * Always drawn. The button is aligned to the right of the screen width, not the view width.
     * Example: a 1080 px screen at density 3 gives left 1080 − 33 − 36 − 168 = 843 and right 1011.
     */
    private void drawRetryText(Canvas canvas) {
        // 绘制背景
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.parseColor("#666666"));
        int width;
        int height;
        int xTrans;
        int mBottomTransBig;
        int radius;
        int h;
        int screenWidth = BGAQRCodeUtil.getScreenResolution(getContext()).x;
        width = BGAQRCodeUtil.dp2px(getContext(), 56);
        height = BGAQRCodeUtil.dp2px(getContext(), 28);
        xTrans = BGAQRCodeUtil.dp2px(getContext(), 12);
        mBottomTransBig = BGAQRCodeUtil.dp2px(getContext(), 8);
        radius = BGAQRCodeUtil.dp2px(getContext(), 14);

        // Leaves the preview inset and a 12dp gap between the button and the right edge.
        int left = screenWidth - mPreviewMarginLeftRight - xTrans - width;
        int right = left + width;

        if (mFullPreview) {
            h = (int) ((double) mPreviewHeight * PERCENT_FULL);
        } else {
            h = mPreviewHeight;
        }

        int top = h - mBottomTransBig - height;
        int bottom = top + height;

        // Rectangular touch area, so taps on the pill's rounded corners also trigger a retry.
        mRetryRegion = new Region(left, top, right, bottom);  // 重扫按钮的touch范围

        RectF rectF = new RectF(left, top, right, bottom);
        Path path = new Path();
        path.addRoundRect(rectF, radius, radius, Path.Direction.CW);
        canvas.drawPath(path, mPaint);

        //绘制字体
        Paint textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(BGAQRCodeUtil.dp2px(getContext(), 13));
        textPaint.setTextAlign(Paint.Align.CENTER);
        String s = "重扫";
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float v = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
        float v2 = rectF.centerY() + v;
        canvas.drawText(s, rectF.centerX(), v2, textPaint);
    }

    private void drawPhotoCapture(Canvas canvas) {
        // Shown only in manual capture mode with the button enabled. The button is 60dp wide
        // starting 135dp from the left, 28dp high, and 10dp above the bottom edge.
        if (!mCanAutoScreenShot && mShowPhotoCapture) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.parseColor("#666666"));
            int width = BGAQRCodeUtil.getScreenResolution(getContext()).x;
            int height = BGAQRCodeUtil.dp2px(getContext(), 60);
            int height2 = BGAQRCodeUtil.dp2px(getContext(), 28);
            int xTrans = BGAQRCodeUtil.dp2px(getContext(), 80);
            int left = BGAQRCodeUtil.dp2px(getContext(), 135);
            int mBottomTransBig = BGAQRCodeUtil.dp2px(getContext(), 10);
            int radius = BGAQRCodeUtil.dp2px(getContext(), 15);
            int right = left + height;

            int top;
            if (mFullPreview) {
                top = (int) ((double) mPreviewHeight * PERCENT_FULL);
            } else {
                top = mPreviewHeight;
            }

            // The top is the chosen bottom edge moved up by the margin and the button height.
            top = top - mBottomTransBig - height2;
            int bottom = top + height2;

            mMsgRegion = new Region(left, top, right, bottom);  // 拍底单按钮的touch范围


            RectF rectF = new RectF(left, top, right, bottom);
            Path path = new Path();
            path.addRoundRect(rectF, radius, radius, Path.Direction.CW);
            canvas.drawPath(path, mPaint);

            //绘制字体
            Paint textPaint = new Paint();
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setColor(Color.WHITE);
            textPaint.setTextSize(BGAQRCodeUtil.dp2px(getContext(), 7));
            textPaint.setTextAlign(Paint.Align.CENTER);
            String s = "拍底单";
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            float v = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
            float v2 = rectF.centerY() + v;
            // The label baseline sits half a text height above the button's bottom, which leaves
            // the upper part free for the icon.
            canvas.drawText(s, rectF.centerX(), rectF.bottom - (fontMetrics.bottom - fontMetrics.top) / 2, textPaint);


            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_camera_open_);

            // The icon box spans from half a text height below the top down to 1.5 text heights
            // above the bottom, and w3 wide, centred. Example: 84 px button with 24 px text gives
            // an icon box 48 wide and 36 high.
            float height1 = rectF.bottom - (fontMetrics.bottom - fontMetrics.top) * 1.5F;

            float w3 = height1 - rectF.top;
            float v3 = w3 / 2;
            float x = rectF.centerX() - v3;

            float y = rectF.top + (fontMetrics.bottom - fontMetrics.top) / 2;

            RectF p = new RectF(x, y, rectF.centerX() + v3, rectF.top + w3);

            canvas.drawBitmap(bitmap, null, p, mPaint);

        }
    }

    /**
     * Same pill geometry as the count-mode button. The label reflects automatic or manual capture,
     * and the pill's bounds become mCameraRegion.
     */
    private void drawCameraText(Canvas canvas, int textPointX, int textPointY) {
        // 绘制背景
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.parseColor("#666666"));
        int width = BGAQRCodeUtil.dp2px(getContext(), 56);
        int height = BGAQRCodeUtil.dp2px(getContext(), 28);
        int radius = BGAQRCodeUtil.dp2px(getContext(), 9);
        RectF rectF = new RectF(textPointX - radius, textPointY - height / 2, width + textPointX, textPointY + height / 2);
        Path path = new Path();
        path.addRoundRect(rectF, radius, radius, Path.Direction.CW);
        canvas.drawPath(path, mPaint);

        //绘制字体
        Paint textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(BGAQRCodeUtil.dp2px(getContext(), 11));
        textPaint.setTextAlign(Paint.Align.CENTER);
        String s;
        if (mCanAutoScreenShot) {
            s = "自动拍照";
        } else {
            s = "手动拍照";
        }
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float v = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
        float v2 = rectF.centerY() + v;
        canvas.drawText(s, rectF.centerX(), v2, textPaint);

        Rect textRect = new Rect();
        rectF.round(textRect);
        mCameraRegion = new Region(textRect);  // 拍照模式按钮的touch范围
    }

    /**
     * 绘制拍照模式按钮
     *
     * @param canvas
     */
    private void drawCamera(Canvas canvas) {
        if (!mShowCameraIcon) {
            return;
        }
        int w = BGAQRCodeUtil.dp2px(getContext(), 14);
        int xTrans = BGAQRCodeUtil.dp2px(getContext(), 40);
        int mBottomTransBig = BGAQRCodeUtil.dp2px(getContext(), 8);
        int h;
        if (mFullPreview) {
            h = (int) ((double) mPreviewHeight * PERCENT_FULL);
        } else {
            h = mPreviewHeight;
        }
        int imgPointX = xTrans + w * 2;
        int imgPointY = h - mBottomTransBig - w;
        drawCameraText(canvas, imgPointX  , imgPointY);
    }

    /**
     * Advances mScanLineTop by one step unless the line is hidden, in text mode, or stopped by
     * setMoveLine. The line height comes from the bitmap when present, then a redraw of just the
     * box area is scheduled after mAnimDelayTime.
     */
    private void moveScanLine() {
        if (!qrcvScanLineVisible) {
            return;
        }
        if (mRegTxtStyle) {
            // 识别文字时扫描线固定显示在中间，不移动
            return;
        }
        if (!mMoveLine) {
            return;
        }
        mScanLineTop += mMoveStepDistance;

        int scanLineSize = mScanLineSize;
        if (mScanLineBitmap != null) {
            scanLineSize = mScanLineBitmap.getHeight();
        }
        if (mIsScanLineReverse) {
            // In reverse mode the step sign flips when the line leaves the band inside the corner
            // strokes, so it moves back and forth. The flipped sign stays in mMoveStepDistance.
            if (mScanLineTop + scanLineSize > mFramingRect.bottom - mHalfCornerSize || mScanLineTop < mFramingRect.top + mHalfCornerSize) {
                mMoveStepDistance = -mMoveStepDistance;
            }
        } else {
            if (mScanLineTop + scanLineSize > mFramingRect.bottom - mHalfCornerSize) {
                mScanLineTop = mFramingRect.top + mHalfCornerSize + 0.5f;
            }
        }

        postInvalidateDelayed(mAnimDelayTime, mFramingRect.left, mFramingRect.top, mFramingRect.right, mFramingRect.bottom);
    }

    /**
     * 绘制提示文案及其圆角背景
     *
     * @param canvas
     */
    private void drawTipText(Canvas canvas) {
        if (TextUtils.isEmpty(mTipText) || mTipTextSl == null || mFullPreview) {
            return;
        }

        if (mIsShowTipBackground) {
            /**
             * 绘制提示文案的圆角背景
             */
            mPaint.setColor(mTipBackgroundColor);
            mPaint.setStyle(Paint.Style.FILL);
            if (mIsShowTipTextAsSingleLine) {
                // 提示文案单行显示
                Rect bounds = new Rect();
                mTipPaint.getTextBounds(mTipText, 0, mTipText.length(), bounds);
                // The single-line background is centred on the canvas using the measured text
                // width, widened by one radius on each side. It sits below the box, padded by one
                // radius above and below.
                float currentLeft = (canvas.getWidth() - bounds.width()) / 2 - mTipBackgroundRadius;

                canvas.drawRoundRect(new RectF(currentLeft, mFramingRect.bottom + mTipTextMargin - mTipBackgroundRadius, currentLeft + bounds.width() + 2 * mTipBackgroundRadius, mFramingRect.bottom + mTipTextMargin + mTipTextSl.getHeight() + mTipBackgroundRadius), mTipBackgroundRadius, mTipBackgroundRadius, mPaint);
            } else {
                TextPaint textPaint = new TextPaint();
                textPaint.setTextSize(mTipTextSize);

                // Measured with a fresh TextPaint that has only the tip size set, as one unwrapped
                // line.
                int mTipWidth = (int) textPaint.measureText(mTipText);
                // 提示文案多行显示
                int l1;
                int r1;
                int t1;
                int b1;
                if (!mRegTxtStyle) {
                    // 计算左右外边距，使背景水平居中
                    int leftRightMargin = (mRectWidth - mTipWidth) / 2;
                    l1 = leftRightMargin - mTipBackgroundRadius;
                    r1 = l1 + mTipWidth + 2 * mTipBackgroundRadius;
                    t1 = mFramingRect.top + mTipTextMargin;
                    b1 = t1 + mTipBackgroundRadius + mTipTextSl.getHeight();
                } else {
                    // In text mode the background is centred across the screen width minus both
                    // preview insets, and its top is placed from mTopOffset, not from the box.
                    int leftRightMargin = (BGAQRCodeUtil.getScreenResolution(getContext()).x - mPreviewMarginLeftRight*2 - mTipWidth) / 2;
                    l1 = leftRightMargin - mTipBackgroundRadius;
                    r1 = l1 + mTipWidth + 2 * mTipBackgroundRadius;
                    t1 = mTopOffset + mTipTextMargin;
                    b1 = t1 + mTipBackgroundRadius + mTipTextSl.getHeight();

                }
                canvas.drawRoundRect(new RectF(l1, t1, r1, b1), mTipBackgroundRadius, mTipBackgroundRadius, mPaint);
            }
        }

        /**
         * 绘制提示文案
         */
        // 绘制文字之前，需要先将画布平移到指定的开始位置
        canvas.save();

        if (mIsShowTipTextAsSingleLine) {
            // 如果将文字显示为一行
            canvas.translate(0, mFramingRect.bottom + mTipTextMargin);
        } else {
            if (!mRegTxtStyle) {
                // Starts one radius inside the box's left edge, which matches the wrap width of
                // box width minus two radii, and half a radius down into the background.
                canvas.translate(mFramingRect.left + mTipBackgroundRadius, mFramingRect.top + mTipTextMargin + (mTipBackgroundRadius / 2));
            } else {
                canvas.translate(mFramingRect.left + mTipBackgroundRadius, mTopOffset + mTipTextMargin + (mTipBackgroundRadius / 2));
            }
        }

        mTipTextSl.draw(canvas);

        // 绘制完毕后，恢复画布的位置
        canvas.restore();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * Logs the measured size before passing measurement on unchanged.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Logger.d("TAG", "自定义view onMeasure: " + MeasureSpec.getSize(widthMeasureSpec) + ";;;;;;;height" + MeasureSpec.getSize(heightMeasureSpec));
    }

    /**
     * Nothing is drawn before the box exists. The backdrop comes first so the mask and lines sit
     * on it, and the buttons come last so they stay on top. The buttons' touch regions exist only
     * after their first draw.
     */
    @Override
    public void onDraw(Canvas canvas) {
        if (mFramingRect == null) {
            return;
        }
        drawBg(canvas);
        drawMask(canvas);
        drawBorderLine(canvas);
        drawCornerLine(canvas);
        drawScanLine(canvas);
        drawTipText(canvas);
        drawRetryText(canvas);
        drawPhotoCapture(canvas);
        drawFlash(canvas);
        drawCamera(canvas);
        drawTidy(canvas);
    }

    /**
     * The current box width, which depends on the mode at the last refresh.
     */
    @Override
    public int getRectWidth() {
        return mRectWidth;
    }

    /**
     * Returns a new Rect equal to the box in view pixels, whatever preview size is passed.
     */
    @Override
    public Rect getPhoneNumRect(int cameraPreviewWidth, int cameraPreviewHeight) {
        Rect phoneNumRect = new Rect(mFramingRect);
        return phoneNumRect;
    }

    /**
     * Returns null unless decoding is limited to the box and the view is visible. The left edge is
     * fixed at 11dp, and the right edge is the preview width plus 11dp, capped at the camera
     * height.
     */
    @Override
    public Rect getScanBoxAreaRect(int cameraPreviewWidth, int cameraPreviewHeight) {
        if (mIsOnlyDecodeScanBoxArea && getVisibility() == VISIBLE) {
            Rect scanBoxAreaRect = new Rect(mFramingRect);

            // 相机预览为横向，预览宽度对应控件高度
            float heightRatio = 1.0f * cameraPreviewWidth / getMeasuredHeight();

            int mLefTop = BGAQRCodeUtil.dp2px(getContext(), 11);
            int mTopTop = ScreenUtil.getScanAreaTop(getContext());

            int rightTemp = mPreviewWidth + mLefTop;
            int mRightBottom = rightTemp <= cameraPreviewHeight ? rightTemp : cameraPreviewHeight;
            int mBottomBottom = mTopTop + scanBoxAreaRect.height();

            scanBoxAreaRect.left = mLefTop;
            scanBoxAreaRect.right = mRightBottom;
            // Example: a 1920 camera width over a 2160 view height gives ratio 0.889. A scan top
            // of 300 becomes 266, and with a 1200 box the bottom becomes 1500 × 0.889 = 1333.
            scanBoxAreaRect.top = (int) (mTopTop * heightRatio);
            scanBoxAreaRect.bottom = (int) (mBottomBottom * heightRatio);

            return scanBoxAreaRect;
        }
        return null;
    }

    /**
     * Reacts only to ACTION_DOWN. Regions are tested in the order retry, photo capture,
     * flashlight, capture mode, count mode, and the first hit wins. mQRCodeView must already be
     * set by init.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (mRetryRegion != null && mRetryRegion.contains(x, y)) {
                    Logger.d("TAG", "onTouchEvent: 重扫 ");
                    mQRCodeView.reScan();
                } else if (mMsgRegion != null && mMsgRegion.contains(x, y)) {
                    // 拍照
                    Logger.d("TAG", "onTouchEvent: 拍底单 ");
                    mQRCodeView.onTakeWbPic();
                } else if (mFlashRegion != null && mFlashRegion.contains(x, y) && mQRCodeView.isFlashBtnClickable){
                    // 灯光的点击只有在可点击的情况下才响应
                    if(mIsOpenedFlash) {
                        mQRCodeView.closeFlashlight();
                        mIsOpenedFlash = false;
                    } else {
                        mQRCodeView.openFlashlight();
                        mIsOpenedFlash = true;
                    }
                    // 灯光的手动状态控制
                    mQRCodeView.isManOpenedFlashLight = mIsOpenedFlash;
                    postInvalidate();
                } else if (mCameraRegion != null && mCameraRegion.contains(x, y)) {
                    // 切换自动/手动拍照
                    if (mCanAutoScreenShot) {
                        mCanAutoScreenShot = false;
                    } else {
                        mCanAutoScreenShot = true;
                    }
                    mQRCodeView.onClickScreenShotBtn(mCanAutoScreenShot);
                    postInvalidate();
                } else if (mTidyTypeRegion != null && mTidyTypeRegion.contains(x, y)) {
                    // 盘点方式切换
                    mQRCodeView.onClickTidyButton();
                }
                break;
        }
        // Returns true for every event, so the gesture is consumed even outside the buttons.
        return true;
    }

    public int getAnimTime() {
        return mAnimTime;
    }

    public String getBarCodeTipText() {
        return mBarCodeTipText;
    }

    public int getBarcodeRectHeight() {
        return mBarcodeRectHeight;
    }

    public int getBorderColor() {
        return mBorderColor;
    }

    public int getBorderSize() {
        return mBorderSize;
    }

    @Override
    public int getCornerColor() {
        return mCornerColor;
    }

    public int getCornerLength() {
        return mCornerLength;
    }

    public int getCornerSize() {
        return mCornerSize;
    }

    public Drawable getCustomScanLineDrawable() {
        return mCustomScanLineDrawable;
    }

    /**
     * Derived in afterInitCustomAttrs or set directly through setHalfCornerSize.
     */
    public float getHalfCornerSize() {
        return mHalfCornerSize;
    }

    @Override
    public boolean getIsDiscernTxtStyle() {
        return mRegTxtStyle;
    }

    public int getMaskColor() {
        return mMaskColor;
    }

    /**
     * Returns the static fraction shared by all instances.
     */
    public double getPercentFull() {
        return PERCENT_FULL;
    }

    public String getQRCodeTipText() {
        return mQRCodeTipText;
    }

    public int getRectHeight() {
        return mRectHeight;
    }

    public Bitmap getScanLineBitmap() {
        return mScanLineBitmap;
    }

    public int getScanLineColor() {
        return mScanLineColor;
    }

    public int getScanLineMargin() {
        return mScanLineMargin;
    }

    public int getScanLineSize() {
        return mScanLineSize;
    }

    public int getTipBackgroundColor() {
        return mTipBackgroundColor;
    }

    public int getTipBackgroundRadius() {
        return mTipBackgroundRadius;
    }

    public String getTipText() {
        return mTipText;
    }

    public int getTipTextColor() {
        return mTipTextColor;
    }

    public int getTipTextMargin() {
        return mTipTextMargin;
    }

    public int getTipTextSize() {
        return mTipTextSize;
    }

    public StaticLayout getTipTextSl() {
        return mTipTextSl;
    }

    public int getToolbarHeight() {
        return mToolbarHeight;
    }

    public int getTopOffset() {
        return mTopOffset;
    }

    public float getVerticalBias() {
        return mVerticalBias;
    }

    /**
     * Maps one styled attribute index to its field. The current field value is the fallback, so an
     * attribute without a usable value keeps the constructor default.
     */
    private void initCustomAttr(int attr, TypedArray typedArray) {
        if (attr == R.styleable.QRCodeView_qrcv_topOffset) {
            mTopOffset = typedArray.getDimensionPixelSize(attr, mTopOffset);
        } else if (attr == R.styleable.QRCodeView_qrcv_cornerSize) {
            mCornerSize = typedArray.getDimensionPixelSize(attr, mCornerSize);
        } else if (attr == R.styleable.QRCodeView_qrcv_cornerLength) {
            mCornerLength = typedArray.getDimensionPixelSize(attr, mCornerLength);
        } else if (attr == R.styleable.QRCodeView_qrcv_scanLine_visible) {
            // Falls back to true rather than the field; both start as true.
            qrcvScanLineVisible = typedArray.getBoolean(attr, true);
        } else if (attr == R.styleable.QRCodeView_qrcv_scanLineSize) {
            mScanLineSize = typedArray.getDimensionPixelSize(attr, mScanLineSize);
        } else if (attr == R.styleable.QRCodeView_qrcv_rectWidth) {
            mRectWidth = typedArray.getDimensionPixelSize(attr, mRectWidth);
        } else if (attr == R.styleable.QRCodeView_qrcv_maskColor) {
            mMaskColor = typedArray.getColor(attr, mMaskColor);
        } else if (attr == R.styleable.QRCodeView_qrcv_cornerColor) {
            mCornerColor = typedArray.getColor(attr, mCornerColor);
        } else if (attr == R.styleable.QRCodeView_qrcv_scanLineColor) {
            mScanLineColor = typedArray.getColor(attr, mScanLineColor);
        } else if (attr == R.styleable.QRCodeView_qrcv_scanLineMargin) {
            mScanLineMargin = typedArray.getDimensionPixelSize(attr, mScanLineMargin);
        } else if (attr == R.styleable.QRCodeView_qrcv_isShowDefaultScanLineDrawable) {
            mIsShowDefaultScanLineDrawable = typedArray.getBoolean(attr, mIsShowDefaultScanLineDrawable);
        } else if (attr == R.styleable.QRCodeView_qrcv_customScanLineDrawable) {
            // May be null. afterInitCustomAttrs later casts it to BitmapDrawable.
            mCustomScanLineDrawable = typedArray.getDrawable(attr);
        } else if (attr == R.styleable.QRCodeView_qrcv_borderSize) {
            mBorderSize = typedArray.getDimensionPixelSize(attr, mBorderSize);
        } else if (attr == R.styleable.QRCodeView_qrcv_borderColor) {
            mBorderColor = typedArray.getColor(attr, mBorderColor);
        } else if (attr == R.styleable.QRCodeView_qrcv_animTime) {
            mAnimTime = typedArray.getInteger(attr, mAnimTime);
        } else if (attr == R.styleable.QRCodeView_qrcv_verticalBias) {
            mVerticalBias = typedArray.getFloat(attr, mVerticalBias);
        } else if (attr == R.styleable.QRCodeView_qrcv_cornerDisplayType) {
            mCornerDisplayType = typedArray.getInteger(attr, mCornerDisplayType);
        } else if (attr == R.styleable.QRCodeView_qrcv_toolbarHeight) {
            mToolbarHeight = typedArray.getDimensionPixelSize(attr, mToolbarHeight);
        } else if (attr == R.styleable.QRCodeView_qrcv_barcodeRectHeight) {
            mBarcodeRectHeight = typedArray.getDimensionPixelSize(attr, mBarcodeRectHeight);
        } else if (attr == R.styleable.QRCodeView_qrcv_barCodeTipText) {
            mBarCodeTipText = typedArray.getString(attr);
        } else if (attr == R.styleable.QRCodeView_qrcv_qrCodeTipText) {
            mQRCodeTipText = typedArray.getString(attr);
        } else if (attr == R.styleable.QRCodeView_qrcv_tipTextSize) {
            mTipTextSize = typedArray.getDimensionPixelSize(attr, mTipTextSize);
        } else if (attr == R.styleable.QRCodeView_qrcv_tipTextColor) {
            mTipTextColor = typedArray.getColor(attr, mTipTextColor);
        } else if (attr == R.styleable.QRCodeView_qrcv_tipTextMargin) {
            mTipTextMargin = typedArray.getDimensionPixelSize(attr, mTipTextMargin);
        } else if (attr == R.styleable.QRCodeView_qrcv_isShowTipTextAsSingleLine) {
            mIsShowTipTextAsSingleLine = typedArray.getBoolean(attr, mIsShowTipTextAsSingleLine);
        } else if (attr == R.styleable.QRCodeView_qrcv_isShowTipBackground) {
            mIsShowTipBackground = typedArray.getBoolean(attr, mIsShowTipBackground);
        } else if (attr == R.styleable.QRCodeView_qrcv_tipBackgroundColor) {
            mTipBackgroundColor = typedArray.getColor(attr, mTipBackgroundColor);
        } else if (attr == R.styleable.QRCodeView_qrcv_isScanLineReverse) {
            mIsScanLineReverse = typedArray.getBoolean(attr, mIsScanLineReverse);
        } else if (attr == R.styleable.QRCodeView_qrcv_isOnlyDecodeScanBoxArea) {
            mIsOnlyDecodeScanBoxArea = typedArray.getBoolean(attr, mIsOnlyDecodeScanBoxArea);
        } else if (attr == R.styleable.QRCodeView_qrcv_isShowLocationPoint) {
            mIsShowLocationPoint = typedArray.getBoolean(attr, mIsShowLocationPoint);
        } else if (attr == R.styleable.QRCodeView_qrcv_isAutoZoom) {
            mIsAutoZoom = typedArray.getBoolean(attr, mIsAutoZoom);
        } else if (attr == R.styleable.QRCodeView_zto_isRegTxt) {
            // Read here but applied only when refreshScanBox runs, since init itself does not
            // refresh.
            mRegTxtStyle = typedArray.getBoolean(attr, mRegTxtStyle);
        } else if (attr == R.styleable.QRCodeView_zto_regTxtRectWidth) {
            mRegTxtRectWidth = typedArray.getDimensionPixelSize(attr, mRegTxtRectWidth);
        } else if (attr == R.styleable.QRCodeView_zto_regTxtRectHeight) {
            mRegTxtRectHeight = typedArray.getDimensionPixelSize(attr, mRegTxtRectHeight);
        } else if (attr == R.styleable.QRCodeView_zto_regTxtTipText) {
            mRegTxtTipText = typedArray.getString(attr);
        } else if (attr == R.styleable.QRCodeView_zto_previewRectHeight){
            // A preview height from XML lets the box be computed before setPreViewSize is called.
            mPreviewHeight = typedArray.getDimensionPixelSize(attr,mPreviewHeight);
        } else if (attr == R.styleable.QRCodeView_zto_rectCenterMarginCenter){
            mRectMarginCenter = typedArray.getDimensionPixelSize(attr,mRectMarginCenter);
        } else if (attr == R.styleable.QRCodeView_zto_showCameraIcon) {
            mShowCameraIcon = typedArray.getBoolean(attr, mShowCameraIcon);
        } else if (attr == R.styleable.QRCodeView_zto_showCameraIcon) {
            mShowPhotoCapture = typedArray.getBoolean(attr, mShowPhotoCapture);
        } else if (attr == R.styleable.QRCodeView_zto_fullPreview) {
            mFullPreview = typedArray.getBoolean(attr,mFullPreview);
        }
    }

    /**
     * Writes the static shared fraction without requesting a redraw; the change shows on the next
     * draw.
     */
    public void setPercentFull(double verticalBias) {
        PERCENT_FULL = verticalBias;
    }

    /**
     * 设置工具栏的高度
     *
     * @param toolbarHeight
     */
    public void setToolbarHeight(int toolbarHeight) {
        mToolbarHeight = toolbarHeight;
        refreshScanBox();
    }

    /**
     * 设置是否显示定位点
     *
     * @param showLocationPoint
     */
    public void setShowLocationPoint(boolean showLocationPoint) {
        mIsShowLocationPoint = showLocationPoint;
    }

    public void setShowTipBackground(boolean isShowTipBackground) {
        mIsShowTipBackground = isShowTipBackground;
        refreshScanBox();
    }

    /**
     * Redraws only when the state actually changes.
     */
    @Override
    public void updateFlashLightBtnState(boolean isOpenedFlash) {
        if (mIsOpenedFlash != isOpenedFlash) {
            mIsOpenedFlash = isOpenedFlash;
            postInvalidate();
        }
    }

    public void setShowTipTextAsSingleLine(boolean isShowTipTextAsSingleLine) {
        mIsShowTipTextAsSingleLine = isShowTipTextAsSingleLine;
        refreshScanBox();
    }

    public void setAutoZoom(boolean isAutoZoom) {
        mIsAutoZoom = isAutoZoom;
    }

    public boolean isQrcvScanLineVisible() {
        return qrcvScanLineVisible;
    }

    /**
     * Stores the flag without a redraw; the line appears or disappears on the next draw.
     */
    public void setQrcvScanLineVisible(boolean qrcvScanLineVisible) {
        this.qrcvScanLineVisible = qrcvScanLineVisible;
    }

    public boolean isOnlyDecodeScanBoxArea() {
        return mIsOnlyDecodeScanBoxArea;
    }

    public boolean isScanLineReverse() {
        return mIsScanLineReverse;
    }

    public boolean isShowDefaultScanLineDrawable() {
        return mIsShowDefaultScanLineDrawable;
    }

    @Override
    public boolean isShowLocationPoint() {
        return mIsShowLocationPoint;
    }

    public boolean isShowTipBackground() {
        return mIsShowTipBackground;
    }

    public boolean isShowTipTextAsSingleLine() {
        return mIsShowTipTextAsSingleLine;
    }

    @Override
    public boolean isAutoZoom() {
        return mIsAutoZoom;
    }

    public void setAnimTime(int animTime) {
        mAnimTime = animTime;
        refreshScanBox();
    }

    public void setBarCodeTipText(String barCodeTipText) {
        mBarCodeTipText = barCodeTipText;
        refreshScanBox();
    }

    public void setBarcodeRectHeight(int barcodeRectHeight) {
        mBarcodeRectHeight = barcodeRectHeight;
        refreshScanBox();
    }

    public void setBorderColor(int borderColor) {
        mBorderColor = borderColor;
        refreshScanBox();
    }

    public void setBorderSize(int borderSize) {
        mBorderSize = borderSize;
        refreshScanBox();
    }

    public void setCornerColor(int cornerColor) {
        mCornerColor = cornerColor;
        refreshScanBox();
    }

    public void setCornerLength(int cornerLength) {
        mCornerLength = cornerLength;
        refreshScanBox();
    }

    /**
     * mHalfCornerSize is not recomputed here, so the corner offsets keep using the old half width
     * unless setHalfCornerSize is also called.
     */
    public void setCornerSize(int cornerSize) {
        mCornerSize = cornerSize;
        refreshScanBox();
    }

    public void setCustomScanLineDrawable(Drawable customScanLineDrawable) {
        mCustomScanLineDrawable = customScanLineDrawable;
        refreshScanBox();
    }

    @Override
    public void setDiscernTxtStyle(boolean isDt) {
        // Switching the mode re-derives box size, tip text and box position through
        // refreshScanBox.
        mRegTxtStyle = isDt;
        refreshScanBox();
    }

    public void setHalfCornerSize(float halfCornerSize) {
        mHalfCornerSize = halfCornerSize;
        refreshScanBox();
    }

    public void setMaskColor(int maskColor) {
        mMaskColor = maskColor;
        refreshScanBox();
    }

    /**
     * Affects only moveScanLine.
     */
    @Override
    public void setMoveLine(boolean moveLine) {
        mMoveLine = moveLine;
    }

    /**
     * Rebuilds the box directly so the listener is told about the box as soon as the flag is
     * turned on. No redraw is requested.
     */
    @Override
    public void setOnlyDecodeScanBoxArea(boolean isOnlyDecodeScanBoxArea) {
        mIsOnlyDecodeScanBoxArea = isOnlyDecodeScanBoxArea;
        calFramingRect();
    }

    public void setQRCodeTipText(String qrCodeTipText) {
        mQRCodeTipText = qrCodeTipText;
        refreshScanBox();
    }

    public void setRectHeight(int rectHeight) {
        mRectHeight = rectHeight;
        refreshScanBox();
    }

    public void setRectWidth(int rectWidth) {
        mRectWidth = rectWidth;
        refreshScanBox();
    }

    /**
     * Unboxes the argument, so null throws NullPointerException.
     */
    @Override
    public void setSaveScreebShot(Boolean can) {
        mCanAutoScreenShot = can;
    }

    public void setScanLineBitmap(Bitmap scanLineBitmap) {
        mScanLineBitmap = scanLineBitmap;
        refreshScanBox();
    }

    public void setScanLineColor(int scanLineColor) {
        mScanLineColor = scanLineColor;
        refreshScanBox();
    }

    public void setScanLineMargin(int scanLineMargin) {
        mScanLineMargin = scanLineMargin;
        refreshScanBox();
    }

    public void setScanLineReverse(boolean isScanLineReverse) {
        mIsScanLineReverse = isScanLineReverse;
        refreshScanBox();
    }

    public void setScanLineSize(int scanLineSize) {
        mScanLineSize = scanLineSize;
        refreshScanBox();
    }

    /**
     * This and the next three setters only store a flag; the change shows on the next draw.
     */
    @Override
    public void setShowCameraIcon(boolean camera) {
        mShowCameraIcon = camera;
    }

    @Override
    public void setShowPhotoCapture(boolean show) {
        mShowPhotoCapture = show;
    }

    @Override
    public void setShowTidyType(boolean show) {
        mShowTidyType = show;
    }

    @Override
    public void setTidyType(boolean tidyType) {
        mTidyType = tidyType;
    }

    public void setShowDefaultScanLineDrawable(boolean isShowDefaultScanLineDrawable) {
        mIsShowDefaultScanLineDrawable = isShowDefaultScanLineDrawable;
        refreshScanBox();
    }

    public void setTipBackgroundColor(int tipBackgroundColor) {
        mTipBackgroundColor = tipBackgroundColor;
        refreshScanBox();
    }

    public void setTipBackgroundRadius(int tipBackgroundRadius) {
        this.mTipBackgroundRadius = tipBackgroundRadius;
        refreshScanBox();
    }

    /**
     * Routes the text to the current mode's field, because refreshScanBox re-derives mTipText from
     * those fields on every refresh.
     */
    @Override
    public void setTipText(String tipText) {
        if (mRegTxtStyle) {
            mRegTxtTipText = tipText;
        } else {
            mBarCodeTipText = tipText;
        }
        refreshScanBox();
    }

    /**
     * Updates the shared tip paint before the layout is rebuilt, since afterInitCustomAttrs copies
     * the colour only once.
     */
    public void setTipTextColor(int tipTextColor) {
        mTipTextColor = tipTextColor;
        mTipPaint.setColor(mTipTextColor);
        refreshScanBox();
    }

    public void setTipTextMargin(int tipTextMargin) {
        mTipTextMargin = tipTextMargin;
        refreshScanBox();
    }

    public void setTipTextSize(int tipTextSize) {
        mTipTextSize = tipTextSize;
        mTipPaint.setTextSize(mTipTextSize);
        refreshScanBox();
    }

    /**
     * When tip text is present, refreshScanBox builds a new layout that replaces the one given
     * here.
     */
    public void setTipTextSl(StaticLayout tipTextSl) {
        mTipTextSl = tipTextSl;
        refreshScanBox();
    }

    /**
     * 设置扫描框顶部偏移
     *
     * @param topOffset
     */
    public void setTopOffset(int topOffset) {
        mTopOffset = topOffset;
        refreshScanBox();
    }

    /**
     * 设置扫描框竖直方向的位置比例
     *
     * @param verticalBias
     */
    public void setVerticalBias(float verticalBias) {
        mVerticalBias = verticalBias;
        refreshScanBox();
    }

    /**
     * Keeps the QRCodeView for touch callbacks and box-change notices, then applies each attribute
     * present in the XML. The array is recycled before the derived values are computed, which read
     * only fields. Init does not build the box; a refresh such as setPreViewSize does.
     */
    @Override
    public void init(QRCodeView qrCodeView, AttributeSet attrs) {
        mQRCodeView = qrCodeView;
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.QRCodeView);
        int indexCount = ta.getIndexCount();
        for (int index = 0; index < indexCount; index++) {
            initCustomAttr(ta.getIndex(index), ta);
        }
        ta.recycle();
        afterInitCustomAttrs();
    }

}

/*
 * Draws a scanner viewfinder overlay: a shaded mask around a scan rectangle, its border and corner
 * marks, a scan line, tip text, and tappable buttons for rescan, photo capture, flash, capture
 * mode and tidy type. The constructor sets defaults, and initWithAttributes reads XML attributes
 * through readAttribute before initScanLineBitmap finishes the derived values. setPreviewSize,
 * setDiscernTxtStyle and setBarCodeTipText all go through refreshLayout, which picks sizes and tip
 * text, builds tipLayout, recomputes topOffset and calls updateScanRect. onDraw paints the layers
 * in a fixed order, and each button draw stores a Region that onTouchEvent later tests to dispatch
 * taps to ViewFindCallback. The static percentFull is shared by every instance.
 */
package com.brivitro.libscanner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.brivitro.families.ztofamilies.ScreenUtil;
import com.brivitro.families.ztofamilies.ViewFindCallback;
import com.brivitro.qrcodecore.BGAQRCodeUtil;
import com.brivitro.qrcodecore.R;

/**
 * All drawing methods share the single paint field, so each one sets its own style, color and
 * stroke width before drawing rather than relying on what the previous layer left behind.
 */
public class ViewFindView extends View {

    /**
     * Static, so a change made through any instance's setPercentFull affects all of them. It is
     * the fraction of previewRectHeight where the full-preview mask ends and where bottom buttons
     * are anchored in full-preview mode; for example, a 2000 px preview gives a line at 1240 px.
     */
    public static double percentFull = 0.62;

    public Paint paint;
    /**
     * Stays null until the first updateScanRect call, and onDraw draws nothing while it is null.
     */
    public Rect scanRect;

    // 区域颜色
    public int maskColor;
    //四个直角边的颜色
    public int cornerColor;
    //四个直角边的长
    public int cornerLength;
    //扫描边的宽
    public int borderSize;
    //四个直角边的宽
    public int cornerSize;
    //移动的扫描线
    public int scanLineSize;
    //扫描线颜色
    public int scanLineColor;
    //扫描框顶部和toolbar底部的间距
    public int topOffset;
    //扫描框宽度
    public int rectWidth;
    //条形码扫描框高度
    public int barcodeRectHeight;
    public int scanMargin;
    //扫描线向内缩的间距
    public int scanLineMargin;
    /**
     * Read from attributes only; the bitmap choice is made in initScanLineBitmap from
     * customScanLineDrawable.
     */
    public boolean showDefaultScanLineDrawable;
    public Drawable customScanLineDrawable;
    /**
     * Set by initScanLineBitmap from the custom drawable or from a tinted default resource; while
     * it is null drawScanLine fills a plain rectangle instead.
     */
    public Bitmap scanLineBitmap;
    public int animTime;
    /**
     * Value 1 draws corner strokes straddling the scan box edges, value 2 draws them inset inside
     * the box, and any other value draws no corners.
     */
    public int cornerDisplayType;
    /**
     * The value -1 is a sentinel that leaves topOffset untouched; any other value makes
     * refreshLayout derive topOffset from the screen height.
     */
    public float verticalBias;
    /**
     * Half of cornerSize, set in initScanLineBitmap; it stays 0 before that call, which makes
     * drawCorners draw nothing.
     */
    public float cornerOffset;
    public int toolbarHeight;
    //--------------------提示文字相关属性开始----------------------
    public String barCodeTipText;
    /**
     * Built by refreshLayout from tipText; it is null until then, and drawTipText skips text while
     * it is null.
     */
    public StaticLayout tipLayout;
    public int tipTextColor;
    public int tipTextSize;
    public String tipText;
    public int tipTextMargin;
    public boolean showTipTextAsSingleLine;
    public boolean showTipBackground;
    public int tipBackgroundColor;
    public TextPaint tipPaint;
    public int tipPadding;
    //--------------------提示文字相关属性结束----------------------

    public boolean scanLineReverse;

    /**
     * When true, every updateScanRect reports the new box to scanCallback.
     */
    public boolean onlyDecodeScanBoxArea;
    public boolean showLocationPoint;
    /**
     * Vertical shift added to the centred box position in discern mode and to the scan line
     * position.
     */
    public int rectCenterMarginCenter;
    public boolean autoZoom;
    public int sideMargin;

    // [start] 识别文字相关
    public boolean discernTxtStyle;
    public int regTxtRectWidth;
    public int regTxtRectHeight;
    public String regTxtTipText;
    public int rectHeight;
    // [end] 识别文字相关

    public boolean scanLineVisible = true;
    //保存截图 按钮位置
    public Region screenShotRegion;
    //保存截图 是否保存状态
    public boolean saveScreenShot;
    //底栏拍照 按钮位置
    public Region bottomRegion;
    //底栏拍照 显示
    public boolean showPhotoCapture = false;
    //闪光灯 按钮位置
    public Region flashRegion;
    //闪光灯 是否打开状态
    public boolean flashOn;
    //是否全预览模式
    public boolean fullPreview = false;
    //是否显示拍照模式切换按钮
    public boolean showCameraIcon = false;
    //重扫 按钮位置
    public Region rescanRegion;
    //扫描线左边界
    public float scanLineLeft;

    /**
     * onTouchEvent calls this without checking it, so it must be set through initWithAttributes
     * before any button region can be hit.
     */
    public ViewFindCallback scanCallback;
    /**
     * Both preview sizes are written only by setPreviewSize and drive button placement, the scan
     * line and the full-preview mask.
     */
    public int previewRectHeight;
    public int previewRectWidth;

    /**
     * showTidyType controls whether the toggle is drawn, and tidyType only chooses its label.
     */
    public boolean showTidyType = false;
    public boolean tidyType = true;
    public Region tidyTypeRegion;

    /**
     * Checked by updateScanRect to decide whether the callback hears about box changes.
     */
    public boolean isOnlyDecodeScanBoxArea() {
        return onlyDecodeScanBoxArea;
    }

    public boolean getIsDiscernTxtStyle(){
        return discernTxtStyle;
    }

    /**
     * Fills four bands around scanRect with maskColor and skips all of them when the color is
     * fully transparent.
     */
    public final void drawMask(Canvas canvas) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        if (maskColor != Color.TRANSPARENT) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(maskColor);

            // 上
            canvas.drawRect(0, 0, width, scanRect.top, paint);
            // 左
            canvas.drawRect(0, scanRect.top, scanRect.left, scanRect.bottom + 1, paint);
            // 右
            canvas.drawRect(scanRect.right + 1, scanRect.top, width, scanRect.bottom + 1, paint);
            // 下
            canvas.drawRect(0, scanRect.bottom + 1, width, height, paint);
        }
    }

    /**
     * 给扫描边框加上角
     *
     * @param canvas
     */
    public final void drawCorners(Canvas canvas) {
        // Full-preview mode gets its window outline from drawFullPreviewMask, so corners are
        // suppressed.
        if (this.fullPreview) {
            return;
        }
        // cornerOffset is 0 until initScanLineBitmap runs, so corners only appear after attribute
        // initialisation.
        if (cornerOffset > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(cornerColor);
            paint.setStrokeWidth(cornerSize);

            // Example for type 1 with cornerSize 6: cornerOffset is 3, the vertical stroke at
            // scanRect.left covers left-3..left+3, and starting the horizontal stroke at left-3
            // meets its outer edge, giving a closed outer corner.
            if (cornerDisplayType == 1) {
                // 左上角
                canvas.drawLine(scanRect.left - cornerOffset, scanRect.top, scanRect.left - cornerOffset + cornerLength, scanRect.top, paint);
                canvas.drawLine(scanRect.left, scanRect.top - cornerOffset, scanRect.left, scanRect.top - cornerOffset + cornerLength, paint);
                // 右上角
                canvas.drawLine(scanRect.right + cornerOffset, scanRect.top, scanRect.right + cornerOffset - cornerLength, scanRect.top, paint);
                canvas.drawLine(scanRect.right, scanRect.top - cornerOffset, scanRect.right, scanRect.top - cornerOffset + cornerLength, paint);
                // 左下角
                canvas.drawLine(scanRect.left - cornerOffset, scanRect.bottom, scanRect.left - cornerOffset + cornerLength, scanRect.bottom, paint);
                canvas.drawLine(scanRect.left, scanRect.bottom + cornerOffset, scanRect.left, scanRect.bottom + cornerOffset - cornerLength, paint);
                // 右下角
                canvas.drawLine(scanRect.right + cornerOffset, scanRect.bottom, scanRect.right + cornerOffset - cornerLength, scanRect.bottom, paint);
                canvas.drawLine(scanRect.right, scanRect.bottom + cornerOffset, scanRect.right, scanRect.bottom + cornerOffset - cornerLength, paint);

            } else if (cornerDisplayType == 2) {
                // 左上角
                canvas.drawLine(scanRect.left, scanRect.top + cornerOffset, scanRect.left + cornerLength, scanRect.top + cornerOffset, paint);
                // In type 2 every stroke is moved inward by cornerOffset; with cornerSize 6 a
                // stroke at top+3 spans top..top+6, lying fully inside scanRect instead of
                // straddling its edge.
                canvas.drawLine(scanRect.left + cornerOffset, scanRect.top, scanRect.left + cornerOffset, scanRect.top + cornerLength, paint);
                // 右上角
                canvas.drawLine(scanRect.right, scanRect.top + cornerOffset, scanRect.right - cornerLength, scanRect.top + cornerOffset, paint);
                canvas.drawLine(scanRect.right - cornerOffset, scanRect.top, scanRect.right - cornerOffset, scanRect.top + cornerLength, paint);
                // 左下角
                canvas.drawLine(scanRect.left, scanRect.bottom - cornerOffset, scanRect.left + cornerLength, scanRect.bottom - cornerOffset, paint);
                canvas.drawLine(scanRect.left + cornerOffset, scanRect.bottom, scanRect.left + cornerOffset, scanRect.bottom - cornerLength, paint);
                // 右下角
                canvas.drawLine(scanRect.right, scanRect.bottom - cornerOffset, scanRect.right - cornerLength, scanRect.bottom - cornerOffset, paint);
                canvas.drawLine(scanRect.right - cornerOffset, scanRect.bottom, scanRect.right - cornerOffset, scanRect.bottom - cornerLength, paint);
            }
        }
    }

    /**
     * 画移动的扫描线
     * @param canvas
     */
    public final void drawScanLine(Canvas canvas) {
        // Visibility comes from the scanLine_visible attribute or setQrcvScanLineVisible.
        if (!scanLineVisible) {
            return;
        }
        // scanLineLeft is only updated by updateScanRect in discern mode; otherwise it stays at
        // its default 0 and the line starts at the view's left edge.
        float left = scanLineLeft;
        // The position is fixed at the preview's vertical centre plus rectCenterMarginCenter, with
        // integer division first; a 1200 px preview with no offset puts the top at 600 and the
        // bottom at 600 + scanLineSize.
        float top = previewRectHeight / 2 + rectCenterMarginCenter;
        float right = scanRect.right;
        float bottom =  top + scanLineSize;
        if (scanLineBitmap != null) {
            RectF dst = new RectF(left, top, right, bottom);
            // A null source rectangle scales the whole bitmap into dst, stretching it to the
            // line's width and scanLineSize height.
            canvas.drawBitmap(scanLineBitmap, null, dst, paint);
        } else {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(scanLineColor);
            canvas.drawRect(left, top, right, bottom, paint);
        }
    }



    /**
     * Unboxing a null argument throws NullPointerException. The setter does not invalidate, so the
     * new state shows on the next redraw.
     */
    public void setSaveScreenShot(Boolean saveScreenShot) {
        this.saveScreenShot = saveScreenShot;
    }


    public void setMoveLine(boolean moveLine) {
    }

    /**
     * 画扫描边框
     *
     * @param canvas
     */
    public final void drawBorder(Canvas canvas) {
        // Full-preview mode has no border around scanRect.
        if (this.fullPreview) {
            return;
        }
        // A borderSize of 0 turns the border off; otherwise the stroke is centred on the box
        // edges.
        if (borderSize > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(borderColor);
            paint.setStrokeWidth(borderSize);
            canvas.drawRect(scanRect, paint);
        }
    }

    /**
     * 画提示文字
     *
     * @param canvas
     */
    public final void drawTipText(Canvas canvas) {
        // Both checks are needed: tipText can be set before refreshLayout has produced a layout
        // for it.
        if (!TextUtils.isEmpty(tipText) && tipLayout != null) {
            if(fullPreview){
                return;
            }
            if (showTipBackground) {
                paint.setColor(tipBackgroundColor);
                paint.setStyle(Paint.Style.FILL);
                // The single-line background is centred on the canvas around the measured text
                // bounds; for a 1080 px canvas, 300 px text and tipPadding 39, left is
                // (1080-300)/2-39 = 351 and right is 300+351+78 = 729.
                if (showTipTextAsSingleLine) {
                    Rect rect = new Rect();
                    tipPaint.getTextBounds(tipText, 0, tipText.length(), rect);
                    float bgRectLeft = (canvas.getWidth()-rect.width())/2 - tipPadding;
                    RectF bgRect = new RectF(bgRectLeft, scanRect.bottom + tipTextMargin - tipPadding, rect.width() + bgRectLeft + (tipPadding * 2), scanRect.bottom + tipTextMargin + tipLayout.getHeight() + tipPadding);
                    canvas.drawRoundRect(bgRect, tipPadding, tipPadding, paint);
                } else {
                    // A fresh TextPaint with only the size set measures the whole tip as one
                    // unwrapped line, so the background width follows that single-line width even
                    // when tipLayout wraps.
                    TextPaint tp = new TextPaint();
                    tp.setTextSize(tipTextSize);
                    int rectWidth_ = (int) tp.measureText(tipText);
                    int bgRectLeft = 0;
                    int top = 0;
                    int right = 0;
                    int bottom = 0;
                    // Discern mode centres the background within the screen width minus both side
                    // margins and positions it from topOffset; with a 1080 px screen, sideMargin
                    // 33, text 400 and padding 39, left is (1014-400)/2-39 = 268.
                    if(discernTxtStyle){
                        int screenWidth = BGAQRCodeUtil.getScreenResolution(getContext()).x;
                        bgRectLeft = ((screenWidth - sideMargin*2) - rectWidth_) / 2 - tipPadding;
                        top = topOffset + tipTextMargin;
                        right = bgRectLeft + rectWidth_ + (tipPadding * 2);
                        bottom = topOffset + tipTextMargin + tipPadding;
                    }else{
                        // Otherwise the background is centred over rectWidth starting at
                        // scanRect.left, with its top tipTextMargin below scanRect.top.
                        bgRectLeft = scanRect.left + (rectWidth - rectWidth_) / 2 - tipPadding;
                        top = scanRect.top + tipTextMargin;
                        right = bgRectLeft + rectWidth_ + (tipPadding * 2);
                        bottom = scanRect.top + tipTextMargin + tipPadding;
                    }
                    // The bottom adds the laid-out text height so the background covers every
                    // wrapped line.
                    RectF bgRect = new RectF(bgRectLeft, top, right, bottom + tipLayout.getHeight());
                    canvas.drawRoundRect(bgRect, tipPadding, tipPadding, paint);
                }
            }
            // save and restore bracket the translate so the layers drawn after the tip are not
            // shifted.
            canvas.save();
            
            if (showTipTextAsSingleLine) {
                // The single-line layout is as wide as the screen and centre-aligned, so only a
                // vertical move is needed.
                canvas.translate(0, scanRect.bottom + tipTextMargin);
            } else {
                if (discernTxtStyle) {
                    // The multi-line layout is rectWidth minus two paddings wide, so shifting by
                    // scanRect.left + tipPadding centres it in the box; tipPadding / 2 uses
                    // integer division.
                    canvas.translate(scanRect.left + tipPadding, topOffset + tipTextMargin + tipPadding / 2) ;
                } else {
                    canvas.translate(scanRect.left + tipPadding, scanRect.top + tipTextMargin + tipPadding / 2);
                }

            }
            
            tipLayout.draw(canvas);
            canvas.restore();

        }
    }



    /**
     * 初始化属性
     *
     * @param attrs
     */
    public void initWithAttributes(ViewFindCallback callback, AttributeSet attrs) {
        // The order matters: the callback is stored first, then attributes are read, and only then
        // does initScanLineBitmap use the values just read (scanLineColor, toolbarHeight,
        // cornerSize and the tip text settings).
        scanCallback = callback;
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.QRCodeView);
        // Only attributes actually present are visited, so any attribute left out of the XML keeps
        // its constructor default.
        for (int i = 0, n = ta.getIndexCount(); i < n; i++) {
            int attr = ta.getIndex(i);
            readAttribute(attr, ta);
        }
        // The TypedArray is recycled only after every index has been read; it must not be used
        // afterwards.
        ta.recycle();
        initScanLineBitmap();
    }

    /**
     * Maps each known attribute index to one field, passing the field's current value as the
     * fallback; indices that match no branch are ignored.
     */
    public final void readAttribute(int attr, TypedArray ta) {
        if (attr == R.styleable.QRCodeView_qrcv_topOffset) {
            topOffset = ta.getDimensionPixelSize(attr, topOffset);
        } else if (attr == R.styleable.QRCodeView_qrcv_cornerSize) {
            cornerSize = ta.getDimensionPixelSize(attr, cornerSize);
        } else if (attr == R.styleable.QRCodeView_qrcv_cornerLength) {
            cornerLength = ta.getDimensionPixelSize(attr, cornerLength);
        } else if (attr == R.styleable.QRCodeView_qrcv_scanLine_visible) {
            // The fallback here is true, not the current field value.
            scanLineVisible = ta.getBoolean(attr, true);
        } else if (attr == R.styleable.QRCodeView_qrcv_scanLineSize) {
            scanLineSize = ta.getDimensionPixelSize(attr, scanLineSize);
        } else if (attr == R.styleable.QRCodeView_qrcv_rectWidth) {
            rectWidth = ta.getDimensionPixelSize(attr, rectWidth);
        } else if (attr == R.styleable.QRCodeView_qrcv_maskColor) {
            maskColor = ta.getColor(attr, maskColor);
        } else if (attr == R.styleable.QRCodeView_qrcv_cornerColor) {
            cornerColor = ta.getColor(attr, cornerColor);
        } else if (attr == R.styleable.QRCodeView_qrcv_scanLineColor) {
            scanLineColor = ta.getColor(attr, scanLineColor);
        } else if (attr == R.styleable.QRCodeView_qrcv_scanLineMargin) {
            scanLineMargin = ta.getDimensionPixelSize(attr, scanLineMargin);
        } else if (attr == R.styleable.QRCodeView_qrcv_isShowDefaultScanLineDrawable) {
            showDefaultScanLineDrawable = ta.getBoolean(attr, showDefaultScanLineDrawable);
        } else if (attr == R.styleable.QRCodeView_qrcv_customScanLineDrawable) {
            customScanLineDrawable = ta.getDrawable(attr);
        } else if (attr == R.styleable.QRCodeView_qrcv_borderSize) {
            borderSize = ta.getDimensionPixelSize(attr, borderSize);
        } else if (attr == R.styleable.QRCodeView_qrcv_borderColor) {
            borderColor = ta.getColor(attr, borderColor);
        } else if (attr == R.styleable.QRCodeView_qrcv_animTime) {
            animTime = ta.getInteger(attr, animTime);
        } else if (attr == R.styleable.QRCodeView_qrcv_verticalBias) {
            verticalBias = ta.getFloat(attr, verticalBias);
        } else if (attr == R.styleable.QRCodeView_qrcv_cornerDisplayType) {
            cornerDisplayType = ta.getInteger(attr, cornerDisplayType);
        } else if (attr == R.styleable.QRCodeView_qrcv_toolbarHeight) {
            toolbarHeight = ta.getDimensionPixelSize(attr, toolbarHeight);
        } else if (attr == R.styleable.QRCodeView_qrcv_barcodeRectHeight) {
            barcodeRectHeight = ta.getDimensionPixelSize(attr, barcodeRectHeight);
        }
        // [start] 条形码或二维码提示语分别设置屏幕提示文字
        else if (attr == R.styleable.QRCodeView_qrcv_barCodeTipText) {
            // Used as tipText by refreshLayout when discern mode is off.
            barCodeTipText = ta.getString(attr);
        }
        else if (attr == R.styleable.QRCodeView_qrcv_qrCodeTipText) {
            ta.getString(attr);
        }
        // [end]
        else if (attr == R.styleable.QRCodeView_qrcv_tipTextSize) {
            tipTextSize = ta.getDimensionPixelSize(attr, tipTextSize);
        } else if (attr == R.styleable.QRCodeView_qrcv_tipTextColor) {
            tipTextColor = ta.getColor(attr, tipTextColor);
        } else if (attr == R.styleable.QRCodeView_qrcv_tipTextMargin) {
            tipTextMargin = ta.getDimensionPixelSize(attr, tipTextMargin);
        } else if (attr == R.styleable.QRCodeView_qrcv_isShowTipTextAsSingleLine) {
            showTipTextAsSingleLine = ta.getBoolean(attr, showTipTextAsSingleLine);
        } else if (attr == R.styleable.QRCodeView_qrcv_isShowTipBackground) {
            showTipBackground = ta.getBoolean(attr, showTipBackground);
        } else if (attr == R.styleable.QRCodeView_qrcv_tipBackgroundColor) {
            tipBackgroundColor = ta.getColor(attr, tipBackgroundColor);
        } else if (attr == R.styleable.QRCodeView_qrcv_isScanLineReverse) {
            scanLineReverse = ta.getBoolean(attr, scanLineReverse);
        } else if (attr == R.styleable.QRCodeView_qrcv_isOnlyDecodeScanBoxArea) {
            onlyDecodeScanBoxArea = ta.getBoolean(attr, onlyDecodeScanBoxArea);
        } else if (attr == R.styleable.QRCodeView_qrcv_isShowLocationPoint) {
            showLocationPoint = ta.getBoolean(attr, showLocationPoint);
        } else if (attr == R.styleable.QRCodeView_qrcv_isAutoZoom) {
            autoZoom = ta.getBoolean(attr, autoZoom);
        } else if (attr == R.styleable.QRCodeView_zto_isRegTxt) {
            // Switches refreshLayout and updateScanRect between the discern sizes and the
            // preview-sized box.
            discernTxtStyle = ta.getBoolean(attr, discernTxtStyle);
        } else if (attr == R.styleable.QRCodeView_zto_regTxtRectWidth) {
            regTxtRectWidth = ta.getDimensionPixelSize(attr, regTxtRectWidth);
        } else if (attr == R.styleable.QRCodeView_zto_regTxtRectHeight) {
            regTxtRectHeight = ta.getDimensionPixelSize(attr, regTxtRectHeight);
        } else if (attr == R.styleable.QRCodeView_zto_regTxtTipText) {
            regTxtTipText = ta.getString(attr);
        } else if (attr == R.styleable.QRCodeView_zto_previewRectHeight) {
            //预览框高度
            previewRectHeight = ta.getDimensionPixelSize(attr, previewRectHeight);
        }else if (attr == R.styleable.QRCodeView_zto_rectCenterMarginCenter) {
            //预览居中
            rectCenterMarginCenter = ta.getDimensionPixelSize(attr, rectCenterMarginCenter);
        }else if (attr == R.styleable.QRCodeView_zto_showCameraIcon) {
            showCameraIcon = ta.getBoolean(attr, showCameraIcon);
        }else if (attr == R.styleable.QRCodeView_zto_showCameraIcon) {
            showPhotoCapture = ta.getBoolean(attr, showPhotoCapture);
        }else if (attr == R.styleable.QRCodeView_zto_fullPreview) {
            //是否启用全预览模式
            fullPreview = ta.getBoolean(attr, fullPreview);
        }
    }

    /**
     * Recomputes scanRect right away, so turning the flag on reports the current box to the
     * callback.
     */
    public void setOnlyDecodeScanBoxArea(boolean onlyDecodeScanBoxArea) {
        this.onlyDecodeScanBoxArea = onlyDecodeScanBoxArea;
        updateScanRect();
    }

    /**
     * 刷新自定义属性
     */
    public final void refreshLayout() {
        // In discern mode the width is the view width minus 180 px, falling back to two thirds of
        // the width when that comes out under 350. A 1080 px view gives 900, a 500 px view gives
        // 320 and then 333, and a view not yet laid out (width 0) gives 0.
        if (discernTxtStyle) {
            if((regTxtRectWidth = getWidth() - 180) < 350){
                regTxtRectWidth = getWidth()*2/3;
            }
            if(regTxtRectWidth > getWidth()){
                regTxtRectWidth = getWidth()*2/3;
            }
            // The mode decides both the tip text and the box size that layout and updateScanRect
            // use next.
            tipText = regTxtTipText;
            rectWidth = regTxtRectWidth;
            rectHeight = regTxtRectHeight;
        } else {
            // In barcode mode the box takes the preview size passed to setPreviewSize, while
            // discern mode uses regTxtRectWidth and regTxtRectHeight.
            rectWidth = previewRectWidth;
            tipText = barCodeTipText;
            rectHeight = previewRectHeight;
        }

        // An empty tip text leaves any existing tipLayout in place, although drawTipText still
        // skips it because tipText is empty.
        if (!TextUtils.isEmpty(tipText)) {
            if (showTipTextAsSingleLine) {
                // Single-line mode lays the text across the full screen width, centred.
                tipLayout = new StaticLayout(tipText, tipPaint, BGAQRCodeUtil.getScreenResolution(getContext()).x, Layout.Alignment.ALIGN_CENTER, 1.0F, 0, true);
            } else {
                // Example: rectWidth 900 with tipPadding 39 gives a wrap width of 822. A negative
                // width returns early, skipping the topOffset update, updateScanRect and the
                // redraw.
                int innerWidth = rectWidth - tipPadding * 2;
                if (innerWidth < 0) {
                    return;
                }
                tipLayout = new StaticLayout(tipText, tipPaint, innerWidth, Layout.Alignment.ALIGN_CENTER, 1.0F, 0, true);
            }
        }

        // Example with a 2340 px screen, an 80 px status bar, bias 0.4 and rectHeight 300: with no
        // toolbar, topOffset is 904 - 150 = 754; with a 168 px toolbar it is 168 + (int)(836.8 -
        // 150) = 854.
        if (verticalBias != -1) {
            int usedHeight = BGAQRCodeUtil.getScreenResolution(getContext()).y - BGAQRCodeUtil.getStatusBarHeight(getContext());
            if (toolbarHeight == 0) {
                topOffset = (int) (usedHeight * verticalBias - rectHeight / 2);
            } else {
                topOffset = toolbarHeight + (int) ((usedHeight - toolbarHeight) * verticalBias - rectHeight / 2);
            }
        }
        // The box must be rebuilt after rectWidth, rectHeight and topOffset change, because onDraw
        // and the callback read scanRect, not these fields.
        updateScanRect();

        // postInvalidate queues a redraw and also works from threads other than the UI thread.
        postInvalidate();
    }

    /**
     * Returns a new Rect, so callers cannot move the live scanRect by editing the result.
     */
    public Rect getPhoneNumRect() {
        return new Rect(scanRect);
    }

    public ViewFindView(Context context) {
        this(context, null);
    }

    public ViewFindView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewFindView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Clears the will-not-draw flag so the framework calls onDraw for this view.
        setWillNotDraw(false);

        paint = new Paint();
        paint.setAntiAlias(true);

        // Defaults are given in dp or sp and converted to pixels here, so attribute values read
        // later replace already-converted numbers.
        maskColor = Color.parseColor("#33FFFFFF");
        cornerColor = Color.WHITE;
        cornerLength = BGAQRCodeUtil.dp2px(context, 20);
        cornerSize = BGAQRCodeUtil.dp2px(context, 3);
        scanLineSize = BGAQRCodeUtil.dp2px(context, 1);
        scanLineColor = Color.WHITE;
        topOffset = BGAQRCodeUtil.dp2px(context, 0);
        rectWidth = BGAQRCodeUtil.dp2px(context, 200);
        barcodeRectHeight = BGAQRCodeUtil.dp2px(context, 140);
        scanLineMargin = 0;
        showDefaultScanLineDrawable = false;
        customScanLineDrawable = null;
        scanLineBitmap = null;
        borderSize = BGAQRCodeUtil.dp2px(context, 1);
        borderColor = Color.WHITE;
        animTime = 500;
        // The -1 sentinel keeps refreshLayout from overriding topOffset unless a bias attribute is
        // supplied.
        verticalBias = -1;
        cornerDisplayType = 1;
        toolbarHeight = 0;
        scanMargin = BGAQRCodeUtil.dp2px(context, 2);
        //--------------------提示文字相关属性开始----------------------
        tipText = "";
        tipTextSize = BGAQRCodeUtil.sp2px(context, 14);
        tipTextColor = Color.WHITE;
        tipTextMargin = BGAQRCodeUtil.dp2px(context, 20);
        showTipTextAsSingleLine = false;
        tipBackgroundColor = Color.parseColor("#6E6E6E");
        showTipBackground = false;
        //--------------------提示文字相关属性结束----------------------

        scanLineReverse = false;
        tipPaint = new TextPaint();
        tipPaint.setAntiAlias(true);
        tipPadding = BGAQRCodeUtil.dp2px(context, 13);
        onlyDecodeScanBoxArea = false;
        showLocationPoint =false;
        autoZoom = false;
        // Starts equal to the 200 dp default box width; refreshLayout replaces it whenever discern
        // mode is on.
        regTxtRectWidth  = rectWidth;
        regTxtRectHeight = BGAQRCodeUtil.dp2px(context, 68);
        rectCenterMarginCenter = BGAQRCodeUtil.dp2px(context, 0);
        sideMargin = BGAQRCodeUtil.dp2px(context, 11);
    }

    public final void updateScanRect() {
        // The box is centred horizontally in the view; with a 1080 px view and rectWidth 900, left
        // is 90 and right is 990.
        int left = (getWidth() - rectWidth) / 2;
        int top;
        int right;
        int bottom;

        if(discernTxtStyle){
            // Discern mode centres the box vertically in the preview, plus rectCenterMarginCenter;
            // a 1600 px preview and a 204 px box give a top of 698.
            top = (previewRectHeight-rectHeight) / 2 + rectCenterMarginCenter;
            right = left + rectWidth;
            bottom = top + rectHeight;
        }else{
            // Barcode mode places the box at topOffset, which initScanLineBitmap and refreshLayout
            // may already have adjusted.
            top = topOffset;

            right = left + rectWidth;
            bottom = top + rectHeight;
        }

        // A new Rect each time, so copies handed out earlier are not updated.
        scanRect = new Rect(left, top, right, bottom);

        if (discernTxtStyle) {
            // Starts the scan line inside the left corner stroke; with cornerOffset 3 and left 90
            // it begins at 93.5.
            scanLineLeft = scanRect.left + cornerOffset + 0.5f;
        }

        // The callback only hears about box changes when one is set and decoding is limited to the
        // scan box.
        if(scanCallback != null){
            if(isOnlyDecodeScanBoxArea()){
                scanCallback.onScanBoxRectChanged(new Rect(scanRect));
            }
        }

    }


    /**
     * 初始化移动扫描线的图片
     */
    public final void initScanLineBitmap() {
        // The cast requires the custom drawable to be a BitmapDrawable; any other Drawable type
        // throws ClassCastException.
        if (customScanLineDrawable != null) {
            scanLineBitmap = ((BitmapDrawable) customScanLineDrawable).getBitmap();
        }
        // A bitmap already set by an earlier call is kept; otherwise the default line image is
        // decoded and tinted with scanLineColor.
        if (scanLineBitmap == null) {
            scanLineBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_default_scan_line);
            scanLineBitmap = BGAQRCodeUtil.makeTintBitmap(scanLineBitmap, scanLineColor);
        }

        // Adds toolbarHeight to topOffset on every call, so calling this twice shifts the box down
        // twice.
        topOffset += toolbarHeight;
        // Corner strokes are centred on their lines, so half the stroke width is the overhang;
        // cornerSize 9 gives 4.5.
        cornerOffset = (float) cornerSize * 1.0f / 2;
        // The tip paint must be configured before refreshLayout builds a StaticLayout with it, or
        // the text is measured at the default size.
        tipPaint.setTextSize(tipTextSize);
        tipPaint.setColor(tipTextColor);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
    }

    /**
     * None of these overrides recomputes scanRect, so after the view gets its size something must
     * call refreshLayout, for example through setPreviewSize or setDiscernTxtStyle.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Nothing is drawn, buttons included, until the first updateScanRect, so no touch regions
        // exist before then.
        if (scanRect == null) {
            return;
        }
        // 绘制全预览蒙版
        drawFullPreview(canvas);
        // 画遮罩层
        drawMask(canvas);

        // 画扫描框边框
        drawBorder(canvas);

        // 画四个直角的线
        drawCorners(canvas);

        // 画扫描线
        drawScanLine(canvas);

        // 画扫描框下面的字
        drawTipText(canvas);

        // 绘制重扫
        drawRescanButton(canvas);

        // 绘制底部拍摄
        drawPhotoCaptureButton(canvas);

        //绘制左下角 闪光灯
        drawFlashButton(canvas);

        //绘制 拍照模式切换
        drawCameraButton(canvas);

        //绘制 盘点类型切换
        drawTidyTypeButton(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        // Only ACTION_DOWN acts; the first region that contains the point wins, in the order
        // rescan, photo capture, flash, screenshot mode, tidy type.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (rescanRegion != null && rescanRegion.contains(x, y)) {
                // A rescan tap fires two callbacks, in this order.
                scanCallback.onRescanClick();
                scanCallback.onRescan();
            } else if (bottomRegion != null && bottomRegion.contains(x, y)) {
                scanCallback.onPhotoCaptureClick();
            } else if (flashRegion != null && flashRegion.contains(x, y) && scanCallback.isFlashAvailable()) {
                if (flashOn) {
                    scanCallback.closeFlash();
                    flashOn = false;
                } else {
                    scanCallback.openFlash();
                    flashOn = true;
                }
                postInvalidate();
            } else if (screenShotRegion != null && screenShotRegion.contains(x, y)) {
                // The new state is flipped first and then reported, so the callback receives the
                // state now shown.
                saveScreenShot = !saveScreenShot;
                scanCallback.onClickScreenShotBtn(saveScreenShot);
                postInvalidate();
            } else if (tidyTypeRegion != null && tidyTypeRegion.contains(x, y)) {
                // tidyType is not changed here; the label changes only when setTidyType is called.
                scanCallback.onTidyTypeClick();
            }
        }
        // Returning true for every event keeps this view receiving the rest of each gesture,
        // including touches outside all buttons.
        return true;
    }

    /**
     * No redraw is requested; the change shows on the next onDraw.
     */
    public void setQrcvScanLineVisible(boolean qrcvScanLineVisible) {
        scanLineVisible = qrcvScanLineVisible;
    }


    public void setBarCodeTipText(String barCodeTipText) {
        this.barCodeTipText = barCodeTipText;
        // Rebuilds the layout so the new text is laid out and drawn.
        refreshLayout();
    }


    public void setPreviewSize(int width,int height){
        previewRectHeight = height;
        previewRectWidth = width;
        // Re-applies the current mode through setDiscernTxtStyle, which runs refreshLayout with
        // the new preview dimensions.
        setDiscernTxtStyle(discernTxtStyle);
    }

    /**
     * 绘制拍底单按钮
     *
     * @param canvas
     */
    public final void drawPhotoCaptureButton(Canvas canvas) {
        // In screenshot mode the region is cleared and nothing is drawn, so taps there fall
        // through to later regions.
        if (saveScreenShot) {
            bottomRegion = null;
            return;
        }
        if (!showPhotoCapture) {
            return;
        }

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#666666"));

        int width = BGAQRCodeUtil.getScreenResolution(getContext()).x;
        int rescanWidth = BGAQRCodeUtil.dp2px(getContext(), 60);
        int rescanHeight = BGAQRCodeUtil.dp2px(getContext(), 28);
        int rescanTop = BGAQRCodeUtil.dp2px(getContext(), 80);
        // The button sits at a fixed 135 dp from the left edge.
        int left = BGAQRCodeUtil.dp2px(getContext(), 135);
        //距离底部
        int marginBottom = BGAQRCodeUtil.dp2px(getContext(), 10);
        int round = BGAQRCodeUtil.dp2px(getContext(), 15);
        int right = left + rescanWidth;

        int top;
        // Example at 3x density with a 2000 px preview and percentFull 0.62: the line is at 1240,
        // and the 30 px margin and 84 px height give a top of 1126.
        if (this.fullPreview) {
            top = (int) (previewRectHeight * percentFull) - marginBottom - rescanHeight;
        } else {
            top = previewRectHeight - marginBottom - rescanHeight;
        }
        int bottom = top + rescanHeight;
        // The hit region is stored before drawing so the next tap is tested against this frame's
        // position.
        bottomRegion = new Region(left, top, right, bottom);
        RectF bgRect = new RectF(left, top, right, bottom);

        Path path = new Path();
        path.addRoundRect(bgRect, round, round, Path.Direction.CW);

        canvas.drawPath(path, paint);

        Paint textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(-1);
        textPaint.setTextSize(BGAQRCodeUtil.dp2px(getContext(), 7));
        textPaint.setTextAlign(Paint.Align.CENTER);

        String str = "拍底单";
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // The label baseline sits half a font height above the bottom of the button.
        canvas.drawText(str, bgRect.centerX(), bgRect.bottom - (fontMetrics.bottom - fontMetrics.top) / 2, textPaint);

        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_camera_open_);

        // The icon is a square whose side is the button height minus one and a half font heights,
        // centred horizontally and starting half a font height below the top.
        float icHeight = bgRect.bottom - (fontMetrics.bottom - fontMetrics.top) * 1.5f - bgRect.top;
        float x = bgRect.centerX() - icHeight / 2;
        float y = bgRect.top + (fontMetrics.bottom - fontMetrics.top) / 2;
        canvas.drawBitmap(bitmap, null, new RectF(x, y, bgRect.centerX() + icHeight / 2, bgRect.top + icHeight), paint);



    }

    /**
     * 绘制重扫按钮
     *
     * @param canvas
     */
    public final void drawRescanButton(Canvas canvas) {
        // Drawn on every frame with no visibility flag, so rescanRegion is always set after the
        // first draw.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#666666"));

        int width = BGAQRCodeUtil.getScreenResolution(getContext()).x;
        int rescanWidth = BGAQRCodeUtil.dp2px(getContext(), 56);
        int rescanHeight = BGAQRCodeUtil.dp2px(getContext(), 28);
        int rescanTop = BGAQRCodeUtil.dp2px(getContext(), 12);
        //距离底部
        int marginBottom = BGAQRCodeUtil.dp2px(getContext(), 8);
        int round = BGAQRCodeUtil.dp2px(getContext(), 14);

        // Right-aligned: at 3x density on a 1080 px screen with sideMargin 33, left is 1080 - 33 -
        // 36 - 168 = 843 and right is 1011.
        int left = width - sideMargin - rescanTop - rescanWidth;
        int right = left + rescanWidth;



        int top;
        if (fullPreview) {
            top = (int) (previewRectHeight * percentFull) - marginBottom - rescanHeight;
        } else {
            top = previewRectHeight - marginBottom - rescanHeight;
        }
        int bottom = top + rescanHeight;
        rescanRegion = new Region(left, top, right, bottom);
        RectF bgRect = new RectF(left, top, right, bottom);

        Path path = new Path();
        path.addRoundRect(bgRect, round, round, Path.Direction.CW);

        canvas.drawPath(path, paint);

        Paint textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(-1);
        textPaint.setTextSize(BGAQRCodeUtil.dp2px(getContext(), 13));
        textPaint.setTextAlign(Paint.Align.CENTER);
        String str = "重扫";
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();

        // Distance from the vertical centre to a baseline that centres the text: half the font
        // height minus its descent.
        float textBaseY = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
        float textTop = bgRect.centerY() + textBaseY;

        canvas.drawText(str, bgRect.centerX(), textTop, textPaint);

    }

    /**
     * 绘制拍照模式切换按钮
     */
    public final void drawScreenShotButton(Canvas canvas, int left, int screenBg) {
        // left is the anchor for the label area; the background extends round pixels further left,
        // and screenBg is its vertical centre.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#666666"));

        int rescanWidth = BGAQRCodeUtil.dp2px(getContext(), 56);
        int rescanHeight = BGAQRCodeUtil.dp2px(getContext(), 28);
        int round = BGAQRCodeUtil.dp2px(getContext(), 9);

        int right = left + rescanWidth;


        RectF bgRect = new RectF(left - round, screenBg - rescanHeight / 2, right, screenBg + rescanHeight / 2);

        Path path = new Path();
        path.addRoundRect(bgRect, round, round, Path.Direction.CW);

        canvas.drawPath(path, paint);

        Paint textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(-1);
        textPaint.setTextSize(BGAQRCodeUtil.dp2px(getContext(), 11));
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The label reflects saveScreenShot, which onTouchEvent flips on each tap.
        String str = saveScreenShot ? "自动拍照" : "手动拍照";
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();

        float textBaseY = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
        float textTop = bgRect.centerY() + textBaseY;

        canvas.drawText(str, bgRect.centerX(), textTop, textPaint);

        Rect rect = new Rect();
        // Region needs integer bounds, so the float background is rounded to a Rect first.
        bgRect.round(rect);
        screenShotRegion = new Region(rect);

    }

    public final void drawCameraButton(Canvas canvas) {
        if (!showCameraIcon) {
            return;
        }

        // The vertical centre sits 22 dp above the preview bottom, or above the percentFull line
        // in full-preview mode.
        int padding = BGAQRCodeUtil.dp2px(getContext(), 14);
        //闪光灯按钮占用宽度
        int round = BGAQRCodeUtil.dp2px(getContext(), 40);
        //距离底部
        int marginBottom = BGAQRCodeUtil.dp2px(getContext(), 8);

        int screenBg = previewRectHeight - padding - marginBottom;
        if (fullPreview) {
            screenBg = (int) (previewRectHeight * percentFull) - padding - marginBottom;
        }

        // The x position clears the flash button; at 3x density it is 120 + 84 = 204, and the
        // background then starts 27 px further left.
        int left = round + padding * 2;
        drawScreenShotButton(canvas, left, screenBg);
    }

    /**
     * 盘点类型 切换
     */
    public final void drawTidyTypeButton(Canvas canvas) {
        // Uses the same position formula as drawCameraButton.
        if (!showTidyType) {
            return;
        }

        int padding = BGAQRCodeUtil.dp2px(getContext(), 14);
        //闪光灯按钮占用宽度
        int round = BGAQRCodeUtil.dp2px(getContext(), 40);
        //距离底部
        int marginBottom = BGAQRCodeUtil.dp2px(getContext(), 8);

        int screenBg = previewRectHeight - padding - marginBottom;
        if (fullPreview) {
            screenBg = (int) (previewRectHeight * percentFull) - padding - marginBottom;
        }

        int left = round + padding * 2;
        drawTidyTypeToggle(canvas, left, screenBg);
    }

    /**
     * 盘点类型切换
     */
    public final void drawTidyTypeToggle(Canvas canvas, int left, int screenBg) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#666666"));

        int rescanWidth = BGAQRCodeUtil.dp2px(getContext(), 56);
        int rescanHeight = BGAQRCodeUtil.dp2px(getContext(), 28);
        int round = BGAQRCodeUtil.dp2px(getContext(), 9);

        int right = left + rescanWidth;

        RectF bgRect = new RectF(left - round, screenBg - rescanHeight / 2, right, screenBg + rescanHeight / 2);

        Path path = new Path();
        path.addRoundRect(bgRect, round, round, Path.Direction.CW);

        canvas.drawPath(path, paint);

        Paint textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(-1);
        textPaint.setTextSize(BGAQRCodeUtil.dp2px(getContext(), 11));
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The label shows which inventory mode tidyType currently selects.
        String str = tidyType ? "全库盘点 v" : "货架盘点 v";
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();

        float textBaseY = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
        float textTop = bgRect.centerY() + textBaseY;

        canvas.drawText(str, bgRect.centerX(), textTop, textPaint);

        Rect rect = new Rect();
        bgRect.round(rect);
        // The stored region matches the rounded background bounds exactly.
        tidyTypeRegion = new Region(rect);

    }

    /**
     * Set by the constructor and the borderColor attribute, and read by drawBorder.
     */
    public int borderColor;

    /**
     * 绘制左下角 闪光灯
     *
     * @param canvas
     */
    public final void drawFlashButton(Canvas canvas) {
        // Drawn every frame, highlighted while flashOn is true.
        paint.setStyle(Paint.Style.FILL);

        if (flashOn) {
            paint.setColor(Color.parseColor("#35bbf8"));
        } else {
            paint.setColor(Color.parseColor("#666666"));
        }

        //圆形背景
        int round = BGAQRCodeUtil.dp2px(getContext(), 14);
        int margin = BGAQRCodeUtil.dp2px(getContext(), 12);
        //距离底部
        int marginBottom = BGAQRCodeUtil.dp2px(getContext(), 8);
        int screenBg = previewRectHeight - round - marginBottom;

        if (fullPreview) {
            screenBg = (int) (previewRectHeight * percentFull) - round - marginBottom;
        }

        // Circle centre x is radius plus margin; at 3x density, radius 42 and margin 36 put the
        // centre at 78 with a bounding square from 36 to 120.
        int left = round + margin;
        Path path = new Path();
        path.addCircle(left, screenBg, round, Path.Direction.CW);
        canvas.drawPath(path, paint);



        flashRegion = new Region();
        // Clipping the circle path by its bounding square gives a circular hit area rather than a
        // square one.
        flashRegion.setPath(path, new Region(margin, screenBg - round, round * 2 + margin, screenBg + round));


        Paint iconPaint = new Paint();
        iconPaint.setAntiAlias(true);
        Bitmap bitmap;

        // The icon is decoded from resources on every draw, choosing the image by flash state.
        if (flashOn) {
            bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_flash_open);
        } else {
            bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_flash_close);
        }

        int widthi = 0;
        int heighti = 0;
        if (bitmap != null) {
            widthi = bitmap.getWidth();
            heighti = bitmap.getHeight();
        }


        Rect src = new Rect(0, 0, widthi, heighti);

        int start = left - widthi / 2;
        int end = screenBg - heighti / 2;

        // The whole bitmap is drawn at its own size, centred on the circle.
        RectF dst = new RectF(start, end, start + bitmap.getWidth(), end + bitmap.getHeight());

        canvas.drawBitmap(bitmap, src, dst, iconPaint);

    }

    public void setPercentFull(double percentFull) {
        // Writes the static field, so every instance uses the new fraction from its next draw.
        ViewFindView.percentFull = percentFull;
    }

    public void setShowCameraIcon(boolean showCameraIcon) {
        // None of these four setters requests a redraw; the change appears on the next onDraw.
        this.showCameraIcon = showCameraIcon;
    }

    public void setShowTidyType(boolean showTidyType) {
        this.showTidyType = showTidyType;
    }

    public void setShowPhotoCapture(boolean showPhotoCapture) {
        this.showPhotoCapture = showPhotoCapture;
    }

    public void setTidyType(boolean tidyType) {
        this.tidyType = tidyType;
    }

    // 切换识别文字样式
    public void setDiscernTxtStyle(boolean discernTxtStyle) {
        // Stores the mode and recomputes sizes, tip text and scanRect through refreshLayout.
        this.discernTxtStyle = discernTxtStyle;
        refreshLayout();
    }

    public final void drawFullPreview(Canvas canvas) {
        if (!fullPreview) {
            return;
        }

        // The mask ends at previewRectHeight * percentFull; the corner radius is 10 raw pixels,
        // while the side padding is 10 dp converted.
        drawFullPreviewMask(canvas, (int) (previewRectHeight * percentFull), 10, ScreenUtil.dp2px(getContext(), 10));

    }


    public final void drawFullPreviewMask(Canvas canvas, int maskBottom, int bgRadius, int paddingSide) {

        // Local paints leave the shared paint field untouched.
        Paint paint = new Paint();

        Paint stockPaint = new Paint();

        int stockC = Color.parseColor("#80000000");
        paint.setColor(stockC);
        paint.setAntiAlias(true);

        // Under the CLEAR mode the paint color has no effect; the covered pixels are erased.
        stockPaint.setColor(Color.YELLOW);
        stockPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        // The dark layer covers the preview size, not the canvas size.
        canvas.drawRect(0, 0, previewRectWidth, previewRectHeight, paint);

        // 在蒙版上挖出圆角透明区域
        float left = paddingSide;
        // The clear window spans from paddingSide to previewRectWidth - paddingSide and from
        // paddingSide down to maskBottom; with a width of 1080, padding 30 and maskBottom 1240
        // that is (30, 30, 1050, 1240).
        RectF b = new RectF(left, left, previewRectWidth - paddingSide, maskBottom);
        canvas.drawRoundRect(b, bgRadius, bgRadius, stockPaint);

    }



}

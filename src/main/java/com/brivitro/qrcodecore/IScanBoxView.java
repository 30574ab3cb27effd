/*
 * Abstract View that sets out what a scan-box overlay must supply. It covers setup from a
 * QRCodeView and XML attributes, and toggles for the moving line, the flash button, the photo and
 * camera icons, the tip text and the text-recognition style. Subclasses also compute rectangles
 * from a given picture width and height.
 */
package com.brivitro.qrcodecore;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * 功能：扫描框抽象类
 */
public abstract class IScanBoxView extends View {


    /**
     * Only a Context constructor exists, so layout attributes reach subclasses through init rather
     * than through the View constructor.
     */
    public IScanBoxView(Context context) {
        super(context);
    }

    /**
     * 初始化ScanBoxView
     *
     * @param qrcodeView
     */
    public abstract void init(QRCodeView qrcodeView, AttributeSet attrs);


    /**
     * 闪光灯按钮是否开启了
     *
     * @param isDark
     */
    public abstract void updateFlashLightBtnState(boolean isDark);

    /**
     * 设置预览尺寸
     *
     * @param width
     * @param height
     */
    public abstract void setPreViewSize(int width, int height);

    public abstract int getRectWidth();

    /**
     * Subclasses return the region to decode from the width and height of the captured picture.
     */
    public abstract Rect getScanBoxAreaRect(int pictureWidth, int pictureHeight);


    /**
     * 截屏
     *
     * @param flag
     */
    public abstract void setSaveScreebShot(Boolean flag);

    /**
     * 是否保存截屏图片
     */
    public abstract boolean canSaveScreebShot();

    /**
     * 移动的线条
     *
     * @param flag
     */
    public abstract void setMoveLine(boolean flag);

    /**
     * 清晰度开关
     */
    public abstract void setTidyType(boolean flag);

    public abstract boolean isAutoZoom();

    public abstract boolean isShowLocationPoint();

    public abstract int getCornerColor();

    /**
     * 电话开关
     */
    public abstract void setDiscernTxtStyle(boolean flag);

    /**
     * Counterpart of getScanBoxAreaRect for the phone-number region, taking the same picture
     * dimensions.
     */
    public abstract Rect getPhoneNumRect(int pictureWidth, int pictureHeight);

    public abstract boolean getIsDiscernTxtStyle();

    /**
     * 是否只限制控件内进行二维码识别
     *
     * @param onlyDecodeScanBoxArea 默认false
     */
    public abstract void setOnlyDecodeScanBoxArea(boolean onlyDecodeScanBoxArea);


    /**
     * 设置图片拍照显示
     */
    public abstract void setShowPhotoCapture(boolean flag);

    /**
     * 设置显示摄像头显示
     */
    public abstract void setShowCameraIcon(boolean flag);


    /**
     * 设置扫码提示语
     */
    public abstract void setTipText(String tipText);


    /**
     * 设置扫码着色显示
     */
    public abstract void setShowTidyType(boolean flag);

    /**
     * 便形码 一维码
     */
    public boolean getIsBarcode(){
        // Returns false unless a subclass overrides it; the setter below stores nothing by
        // default, so overriding only one of the pair leaves this value fixed.
        return false;
    }

    public void setIsBarcode(boolean isBarcode){

    }

}

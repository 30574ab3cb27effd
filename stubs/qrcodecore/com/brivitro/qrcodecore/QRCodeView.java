package com.brivitro.qrcodecore;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.brivitro.families.ztofamilies.ScanBarcodeType;

import java.util.List;

/**
 * Stand-in for the in-house camera scanner view (qrcodecore), which drives the device camera and its
 * decoder: neither is part of this build. The view keeps its delegate, its barcode types and
 * whether it is spotting (the box shows while it does); a code read (onCodeRead, as the decoder would report it) reaches the
 * delegate while it spots.
 */
public abstract class QRCodeView extends FrameLayout {

    /** Hears what the scanner reads and the taps on its box's buttons. */
    public interface Delegate {
        void onScanQRCodeSuccess(String result, PicBean picBean);

        void onScanQRCodeOpenCameraError();

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onClickScreenShotBtn(boolean checked);

        void onClickTakeWbBtn();

        void onClickTidyBtn();
    }

    private Delegate delegate;
    private boolean spotting;
    private BarcodeType barcodeType = BarcodeType.ALL;
    private List<ScanBarcodeType> customTypes;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void setBarcodeType(BarcodeType barcodeType, List<ScanBarcodeType> customTypes) {
        this.barcodeType = barcodeType;
        this.customTypes = customTypes;
    }

    public void startSpot() {
        spotting = true;
    }

    public void stopSpot() {
        spotting = false;
    }

    public void startSpotAndShowRect() {
        startSpot();
    }

    public void stopSpotAndHiddenRect() {
        stopSpot();
    }

    public void onDestroy() {
        stopSpotAndHiddenRect();
        delegate = null;
    }

    /** A code that the decoder read: handed to the delegate while the view spots, else dropped. */
    public boolean onCodeRead(String result) {
        if (!spotting || delegate == null) {
            return false;
        }
        delegate.onScanQRCodeSuccess(result, null);
        return true;
    }
}

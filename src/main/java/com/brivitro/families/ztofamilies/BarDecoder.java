/*
 * Describes a decoder for camera preview frames: a caller sets it up through initBarApi,
 * orientation, QR support, preview size, crop and a single- or multi-code result listener, then
 * passes each frame to onPreviewFrame and finally calls release. Most setters return the decoder,
 * so calls can chain.
 */
package com.brivitro.families.ztofamilies;

import android.app.Application;
import android.graphics.Rect;

/** A bar code decoder fed with camera preview frames. */
public interface BarDecoder {
    boolean initBarApi(Application application, String authorKey, boolean logEnable);

    BarDecoder setBarOrientation(BarOrientation orientation);

    BarDecoder enableQrcode(boolean enable);

    BarDecoder initCameraPreviewSize(int previewWidth, int previewHeight, int previewAngle,
            boolean initExecutor);

    BarDecoder initCameraPreviewSize(int previewWidth, int previewHeight, int previewAngle);

    void setBarcodePercentageByScreen(float proportion, int surfaceViewWidth, int surfaceViewHeight);

    /**
     * The checked IllegalAccessException means every caller has to catch it or declare it.
     */
    BarDecoder setDecodingImageCrop(Rect rect, int surfaceViewWidth, int surfaceViewHeight)
            throws IllegalAccessException;

    void onPreviewFrame(byte[] data);

    BarDecoder setSingleScanResultListener(SingleScanResultListener listener);

    BarDecoder setMultiScanResultListener(MultiScanResultListener listener, int maxCount);

    void release();
}

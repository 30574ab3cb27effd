// Stand-in for the scan engine's camera helper, which drives the device camera under the scanner
// view (not served). There is no camera here: opening it reports that it did not start, and there
// is no preview, so no frame is ever delivered.
package com.brivitro.families.ztofamilies;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;

public class CameraHelper {

    /** Gets each preview frame. */
    public interface PreviewCallback {
        void onPreviewFrame(byte[] frame);
    }

    /** Hears whether the camera started. */
    public interface OnCameraStartListener {
        void onCameraStart(boolean start);
    }

    private final OnCameraStartListener startListener;
    private PreviewCallback previewCallback;

    public CameraHelper(OnCameraStartListener startListener) {
        this.startListener = startListener;
    }

    public void openCamera() {
        startListener.onCameraStart(false);
    }

    public boolean isCameraOpened() {
        return false;
    }

    public Camera getCamera() {
        return null;
    }

    public void closeCamera() {
    }

    public void release() {
        previewCallback = null;
    }

    public void setPreviewCallback(PreviewCallback callback) {
        previewCallback = callback;
    }

    public void setPreviewCallback() {
    }

    public void requestPreviewFrame() {
    }

    public void initParameters(Context context) {
    }

    public void setSurfaceSize(int width, int height) {
    }

    public void applyPreviewSize() {
    }

    public void setDisplayOrientation(int rotation) {
    }

    public void startPreview() {
    }

    public void pausePreview() {
    }

    public Point getPreviewSize() {
        return null;
    }

    public int getPreviewWidth() {
        return 0;
    }

    public int getPreviewHeight() {
        return 0;
    }

    public int getPreviewAngle() {
        return 0;
    }

    public boolean autoFocus() {
        return false;
    }

    public boolean isFocused() {
        return false;
    }

    public void focusOnTouch(int x, int y) {
    }
}

// Stand-in for the camera bar-code scanner view of the vendor scanning SDK
// (com.prirato.adapter_kdcs.scan), which no registry serves. There is no camera or decoder here:
// the view keeps its handlers and switches, shows nothing and never reports a code.
package com.prirato.adapter_kdcs.scan;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.FrameLayout;

import java.util.List;

public class TxRnScannerView extends FrameLayout {

    /** Gets the codes read from one frame, with that frame when frames are kept. */
    public interface ResultHandler {
        void handleResult(List<String> codes, Bitmap bitmap);
    }

    /** Gets each frame of the preview. */
    public interface BitmapHandler {
        void handleBitmap(Bitmap bitmap);
    }

    private ResultHandler resultHandler;
    private BitmapHandler bitmapHandler;
    private boolean cameraStarted;
    private boolean previewing;
    private boolean enableLaser = true;
    private boolean enableOutOfBitmap;
    private boolean flash;

    public TxRnScannerView(Context context) {
        super(context);
    }

    public void setResultHandler(ResultHandler handler) {
        resultHandler = handler;
    }

    public void setBitmapHandler(BitmapHandler handler) {
        bitmapHandler = handler;
    }

    public void startCamera() {
        cameraStarted = true;
        previewing = true;
    }

    public void stopCamera() {
        cameraStarted = false;
        previewing = false;
    }

    public void startCameraPreview() {
        previewing = cameraStarted;
    }

    public void stopCameraPreview() {
        previewing = false;
    }

    /** Scans again after a result. */
    public void restartScan() {
        startCameraPreview();
    }

    public void setEnableLaser(boolean enable) {
        enableLaser = enable;
    }

    /** Whether each result comes with its frame. */
    public void setEnableOutOfBitmap(boolean enable) {
        enableOutOfBitmap = enable;
    }

    public void setFlash(boolean on) {
        flash = on;
    }
}

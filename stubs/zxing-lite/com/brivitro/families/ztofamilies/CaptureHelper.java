// Stand-in for ZXing Lite's CaptureHelper (com.github.jenly1314:zxing-lite, not served), under the name
// the app gives it: it drives the camera's preview and decoder, neither of which runs here. It keeps
// whether it is capturing (from onResume to onPause), and a code read (onCodeRead, as the decoder
// would report it) reaches the listener while it captures.
package com.brivitro.families.ztofamilies;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.SurfaceView;

import com.king.zxing.ViewfinderView;

public class CaptureHelper {

    private CaptureListener listener;
    private boolean capturing;

    public CaptureHelper(Activity activity, SurfaceView surfaceView, ViewfinderView viewfinderView) {
    }

    public void setCaptureListener(CaptureListener listener) {
        this.listener = listener;
    }

    public void init() {
    }

    public CaptureHelper setPlayBeep(boolean playBeep) {
        return this;
    }

    public CaptureHelper setVibrate(boolean vibrate) {
        return this;
    }

    public CaptureHelper setFullScreenScan(boolean fullScreenScan) {
        return this;
    }

    public CaptureHelper setDrawRect(boolean drawRect) {
        return this;
    }

    public CaptureHelper setAutoZoom(boolean autoZoom) {
        return this;
    }

    public CaptureHelper setTouchFocus(boolean touchFocus) {
        return this;
    }

    public void onResume() {
        capturing = true;
    }

    public void onPause() {
        capturing = false;
    }

    public void onDestroy() {
        capturing = false;
    }

    public void restartPreview() {
    }

    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    /** A code that the decoder read: handed to the listener while capturing, else dropped. */
    public boolean onCodeRead(String result) {
        if (!capturing || listener == null) {
            return false;
        }
        ScanResult scanResult = new ScanResult();
        scanResult.setText(result);
        listener.onScanQRCodeSuccess(result, scanResult);
        return true;
    }
}

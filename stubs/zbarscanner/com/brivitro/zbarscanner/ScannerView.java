package com.brivitro.zbarscanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.List;

import com.brivitro.families.ztofamilies.ScanResult;
import com.brivitro.families.ztofamilies.ScanResult2;

/**
 * Stand-in for the in-house ZBar camera scanner view, which drives the device camera and its
 * decoder: neither is part of this build, so the view keeps its settings and its result handler and
 * reads no code. Codes still come in by typing them or from a PDA's scanner, or as a read code
 * (onCodeRead, as the decoder would report it) that reaches the handler while the camera previews.
 */
public class ScannerView extends FrameLayout {

    /** Hears a code that the scanner read; scanners report through one method or the other. */
    public interface ResultHandler {
        default void onScanResult(ScanResult2 result) {
        }

        default void handleResult(ScanResult result) {
        }
    }

    private ResultHandler resultHandler;
    private boolean flash;
    private boolean autoFocus;
    private boolean previewing;
    private List<String> formats;

    public ScannerView(Context context) {
        super(context);
    }

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setResultHandler(ResultHandler handler) {
        resultHandler = handler;
    }

    public void startCamera() {
        previewing = true;
    }

    public void stopCamera() {
        previewing = false;
    }

    /** Waits for the next code, for this handler. */
    public void scan(ResultHandler handler) {
        setResultHandler(handler);
        previewing = true;
    }

    public void resumeCameraPreview(ResultHandler handler) {
        scan(handler);
    }

    public void pauseScanning(ResultHandler handler) {
        setResultHandler(handler);
        previewing = false;
    }

    /** A code that the decoder read: handed to the handler while the camera previews, else dropped. */
    public boolean onCodeRead(String code) {
        if (!previewing || resultHandler == null) {
            return false;
        }
        ScanResult text = new ScanResult();
        text.setText(code);
        resultHandler.onScanResult(new ScanResult2(code));
        resultHandler.handleResult(text);
        return true;
    }

    public void setFlash(boolean on) {
        flash = on;
    }

    public boolean getFlash() {
        return flash;
    }

    /** The kinds of code to read. */
    public void setFormats(List<String> formats) {
        this.formats = formats;
    }

    public void setAutoFocus(boolean on) {
        autoFocus = on;
    }
}

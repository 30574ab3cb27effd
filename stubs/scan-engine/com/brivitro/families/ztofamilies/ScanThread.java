// Stand-in for the scan engine's thread (the OCR and bar code decoder that reads the camera's
// preview frames; no registry serves it, and its native decoder cannot run here). It drops
// each frame: it never reports a code.
package com.brivitro.families.ztofamilies;

import android.app.Application;
import android.graphics.Rect;

public class ScanThread {
    public ScanThread(Application app, boolean ocr, ScanResultCallback callback,
            ScanConfig.ScanOptionsBuilder options, boolean smoothFocus) {
    }

    public void start() {
    }

    public void setScanMode(int mode) {
    }

    public void setCameraParams(int previewAngle, int previewWidth, int previewHeight) {
    }

    public void putPreviewData(byte[] frame) {
    }

    public void setTelRect(Rect rect) {
    }

    public void release() {
    }
}

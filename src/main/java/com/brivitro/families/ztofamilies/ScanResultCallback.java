package com.brivitro.families.ztofamilies;

import java.util.ArrayList;

/**
 * What the scan thread reports to its scanner view: its state, each frame's codes and the phone
 * that OCR read, and that it is ready for the next frame.
 */
public interface ScanResultCallback {
    void getNextShotPreview();

    void onScanMessage(boolean success, String message);

    void onScanResult(byte[] preview, ArrayList<ScanResult3> codes, OcrPhoneTip phone, long ocrTime,
            long barcodeTime);
}

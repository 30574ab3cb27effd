package com.brivitro.families.ztofamilies;

import com.brivitro.bluetooth.entity.ScanResult;

import java.util.ArrayList;

/**
 * Hears a scan. The camera OCR scanner reports its state (for example whether its licence check
 * passed) and each frame's codes and phone; the Bluetooth printer search reports its start, each
 * device found and its end. Each report has a default, and a listener overrides those of the scan
 * that it follows.
 */
public interface ScanListener {

    default void onScanMessage(boolean success, String message) {
    }

    default void onScanResult(byte[] preview, ArrayList<ScanResult3> codes, OcrPhoneTip phone, long ocrTime, long barcodeTime) {
    }

    default void onScanStarted() {
    }

    default void onScanResult(ScanResult device) {
    }

    default void onScanFinished() {
    }
}

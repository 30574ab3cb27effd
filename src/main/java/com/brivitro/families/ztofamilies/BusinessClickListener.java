package com.brivitro.families.ztofamilies;

import java.util.ArrayList;

/**
 * The business side of a scanner view: whether the scanner started, and the codes (and the phone
 * that OCR read) of each frame. A page overrides what it handles.
 */
public interface BusinessClickListener {

    default void onInitResult(boolean success, String message) {
    }

    default void onScanResult(byte[] preview, ArrayList<ScanResult3> codes, OcrPhoneTip phone, long ocrTime, long barcodeTime) {
    }
}

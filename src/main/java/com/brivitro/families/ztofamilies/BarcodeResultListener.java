package com.brivitro.families.ztofamilies;

import java.util.ArrayList;

/** Hears the codes of each frame of a barcode-only scan (no OCR). */
public interface BarcodeResultListener {
    void onBarcodeResult(byte[] preview, ArrayList<ScanResult3> codes, long barcodeTime);
}

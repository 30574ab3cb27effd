package com.brivitro.families.ztofamilies;

/** Hears the text that a scanner (a PDA's built-in one or the camera) read. */
public interface ScanResultListener {

    void onScanResult(String result);
}

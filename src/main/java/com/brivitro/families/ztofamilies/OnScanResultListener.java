package com.brivitro.families.ztofamilies;

import com.google.zxing.Result;

/** Hears the code that the camera scan page (ScanFragment) decoded. */
public interface OnScanResultListener {

    void onScanResult(Result result);
}

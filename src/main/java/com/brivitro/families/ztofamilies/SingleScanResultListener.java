package com.brivitro.families.ztofamilies;

import com.briderex.decoder.LabeledBounds;

/** Hears the one code decoded from a frame ("" and no bounds when none was). */
public interface SingleScanResultListener {
    void onScanResult(byte[] frame, String code, LabeledBounds bounds, int model);
}

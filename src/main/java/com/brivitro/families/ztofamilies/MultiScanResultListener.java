package com.brivitro.families.ztofamilies;

import com.briderex.decoder.LabeledBounds;

import java.util.List;

/** Hears the codes decoded from a frame, each with its bounds (all null when none was). */
public interface MultiScanResultListener {
    void onMultiScanResult(byte[] frame, List<String> codes, List<LabeledBounds> bounds, int model);
}

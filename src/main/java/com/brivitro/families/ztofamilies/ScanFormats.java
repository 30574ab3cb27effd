package com.brivitro.families.ztofamilies;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The codes that the scan screen reads: waybills' bar codes and QR codes. */
public final class ScanFormats {

    public static final List<String> FORMATS = Collections.unmodifiableList(Arrays.asList("CODE128", "CODE39", "EAN13", "QRCODE"));

    private ScanFormats() {
    }
}

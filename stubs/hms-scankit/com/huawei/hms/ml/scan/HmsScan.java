package com.huawei.hms.ml.scan;

import android.graphics.Bitmap;

/**
 * Stand-in for Huawei HMS Scan Kit's scan result (a vendor camera SDK that no registry here
 * serves): the code's text as it was read, its format and the picture it was read from.
 */
public class HmsScan extends HmsScanBase {
    public final String originalValue;
    public final int scanType;
    public final Bitmap originalBitmap;

    public HmsScan(String originalValue) {
        this(originalValue, QRCODE_SCAN_TYPE, null);
    }

    public HmsScan(String originalValue, int scanType, Bitmap originalBitmap) {
        this.originalValue = originalValue;
        this.scanType = scanType;
        this.originalBitmap = originalBitmap;
    }

    public String getOriginalValue() {
        return originalValue;
    }

    public int getScanType() {
        return scanType;
    }

    public Bitmap getOriginalBitmap() {
        return originalBitmap;
    }
}

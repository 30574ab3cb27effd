package com.huawei.hms.ml.scan;

/**
 * Stand-in for Huawei HMS Scan Kit's scan result (a vendor camera SDK that no registry here
 * serves): the code's text as it was read.
 */
public class HmsScan {
    public final String originalValue;

    public HmsScan(String originalValue) {
        this.originalValue = originalValue;
    }

    public String getOriginalValue() {
        return originalValue;
    }
}

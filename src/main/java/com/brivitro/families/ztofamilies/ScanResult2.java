package com.brivitro.families.ztofamilies;

/**
 * One code read by the camera scanner.
 */
public class ScanResult2 {

    private final String code;

    public ScanResult2(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}

package com.brivitro.families.ztofamilies;

/**
 * Settings of the camera OCR scan.
 */
public class ScanConfig {

    /**
     * The options that an OCR scan starts with; a new builder holds the scanner's defaults.
     */
    public static class ScanOptionsBuilder {
    }
}

package com.brivitro.families.ztofamilies;

/** What the label's OCR gives is trusted at: a digit read at or below this probability is shown for checking. */
public final class OcrConfig {

    private static final float THRESHOLD = 0.9f;

    private OcrConfig() {
    }

    public static float threshold() {
        return THRESHOLD;
    }
}

package com.brivitro.families.ztofamilies;

/** One code that the camera scanner decoded. */
public class BarcodeResult {

    private final String text;

    public BarcodeResult(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}

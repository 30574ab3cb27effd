package com.brivitro.families.ztofamilies;

/**
 * The text that a camera scan read, or that was typed in its place.
 */
public class ScanResult {

    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}

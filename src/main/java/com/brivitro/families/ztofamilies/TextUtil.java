package com.brivitro.families.ztofamilies;

/** Texts for the screen. */
public final class TextUtil {

    private static final int LABEL_WIDTH = 4;

    private TextUtil() {
    }

    /**
     * A short label spread to the width of four characters, so that labels of two, three and four
     * characters line up: the room left goes evenly between the characters (an em space is one
     * character's width).
     */
    public static String format(String label) {
        if (label == null || label.length() < 2 || label.length() >= LABEL_WIDTH) {
            return label;
        }
        int gaps = label.length() - 1;
        float emsPerGap = (LABEL_WIDTH - label.length()) / (float) gaps;
        String gap = emsPerGap >= 1 ? repeat("\u3000", Math.round(emsPerGap)) : "\u2002";
        StringBuilder spread = new StringBuilder();
        for (int i = 0; i < label.length(); i++) {
            if (i > 0) {
                spread.append(gap);
            }
            spread.append(label.charAt(i));
        }
        return spread.toString();
    }

    private static String repeat(String text, int times) {
        StringBuilder repeated = new StringBuilder();
        for (int i = 0; i < times; i++) {
            repeated.append(text);
        }
        return repeated.toString();
    }
}

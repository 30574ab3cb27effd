package com.brivitro.families.ztofamilies;

/** Text clean-ups for values sent in headers and reports. */
public class TextFilter {

    /** The text with each run of Chinese characters replaced by the replacement. */
    public static String replaceChinese(String text, String replacement) {
        return text == null ? null : text.replaceAll("[\\u4e00-\\u9fa5]+", replacement);
    }
}

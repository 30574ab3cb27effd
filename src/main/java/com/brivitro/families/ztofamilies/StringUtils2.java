package com.brivitro.families.ztofamilies;

import android.text.TextUtils;

/**
 * Null-safe string checks and formatting.
 */
public class StringUtils2 {

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isBlank(CharSequence str) {
        return str == null || TextUtils.getTrimmedLength(str) == 0;
    }

    /** Both empty, or equal. */
    public static boolean isSameCode(String a, String b) {
        return isEmpty(a) ? isEmpty(b) : a.equals(b);
    }

    /** Whether the text holds a Chinese character. */
    public static boolean containsChinese(String str) {
        return str != null && str.matches(".*[\\u4e00-\\u9fa5].*");
    }

    /** The text trimmed, or "" for null. */
    public static String format(String str) {
        return str == null ? "" : str.trim();
    }
}

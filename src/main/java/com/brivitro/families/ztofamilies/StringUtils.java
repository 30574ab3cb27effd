package com.brivitro.families.ztofamilies;

import android.text.TextUtils;

/**
 * String checks that the screens share.
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    public static boolean isNullOrEmpty(String str) {
        return str == null || str.length() == 0 || "null".equals(str);
    }

    /** Null, empty or whitespace only. */
    public static boolean isBlank(CharSequence str) {
        return str == null || TextUtils.getTrimmedLength(str) == 0;
    }

    /** Empty, or a number equal to zero ("0", "0.00"). */
    public static boolean isEmptyOrZero(String str) {
        if (isBlank(str)) {
            return true;
        }
        try {
            return Double.parseDouble(str.trim()) == 0d;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * A one-character box of a masked phone number is "full" while it still waits for its digit
     * (empty); once typed, the number may be complete.
     */
    public static boolean isSegmentFull(String segment) {
        return segment == null || segment.length() == 0;
    }

    /** Eleven digits starting with 1. */
    public static boolean isMobile(String str) {
        return str != null && str.matches("^1[0-9]{10}$");
    }
}

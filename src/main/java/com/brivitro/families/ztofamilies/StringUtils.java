package com.brivitro.families.ztofamilies;

import android.text.TextUtils;

/**
 * Null-safe string checks that the screens share, and formatting.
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

    /** A waybill's code (the batch inbound's name for isWayBillCode). */
    public static boolean isBillCode(String code) {
        return isWayBillCode(code);
    }

    /** A take code that the mode accepts. */
    public static boolean isTakeCode(String code, int mode) {
        return isValidPickupCode(code, mode);
    }

    /** A shelf code that the mode accepts. */
    public static boolean isShelfCode(String code, int mode) {
        return isShelfValid(code, mode);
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

    /** A waybill code (see BillCodeValidator.isExpectedBill). */
    public static boolean isWayBillCode(String code) {
        return BillCodeValidator.isExpectedBill(code);
    }

    public static boolean isWayBillNo(String code) {
        return isWayBillCode(code);
    }

    /** A scanned code without its spaces. */
    public static String trimCode(String code) {
        return code == null ? "" : code.replace(" ", "").trim();
    }

    /** A recipient's number: a mobile, a masked or a virtual number. */
    public static boolean isPhoneValid(String phone) {
        return isMobile(phone) || isPrivacyMobile(phone) || BillCodeValidator.isVirtualNumber(phone);
    }

    /** A shelf code of the pick-up code mode. */
    public static boolean isShelfValid(String code, int mode) {
        return BillCodeValidator.isValidShelfCode(code, mode);
    }

    /** A pick-up code: letters, digits and dashes, at most 16 of them. */
    public static boolean checkLadingCode(String code, int mode) {
        return code != null && code.matches("^[0-9A-Za-z-]{1,16}$");
    }

    public static boolean isValidPickupCode(String code, int mode) {
        return checkLadingCode(code, mode);
    }

    public static boolean isValidCode(String code, int mode) {
        return checkLadingCode(code, mode);
    }

    public static boolean isValidNumber(String code) {
        return checkLadingCode(code, 0);
    }

    /** A number that OCR read with digits hidden ("138^_^5678" or "138****5678"). */
    public static boolean isPrivacyCandidate(String phone) {
        return phone != null && phone.matches("^1\\d{2}(\\^_\\^|\\*+)?\\d{4}$");
    }

    public static boolean isPrivacyMobile(String phone) {
        return phone != null && (containsPrivacyMask(phone) || BillCodeValidator.isMaskedNumber(phone));
    }

    public static boolean containsPrivacyMask(String phone) {
        return phone != null && phone.contains("^_^");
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

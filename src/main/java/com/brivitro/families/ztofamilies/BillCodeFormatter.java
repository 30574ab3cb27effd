package com.brivitro.families.ztofamilies;

/**
 * Cleans bill codes, phone numbers and search keywords that come from scanners and keyboards:
 * scanners add line ends, spaces and control characters around the code, which the backend and the
 * local lookups do not accept. Letters keep their case; null gives "".
 */
public final class BillCodeFormatter {

    private BillCodeFormatter() {
    }

    public static String format(String code) {
        if (code == null) {
            return "";
        }
        StringBuilder out = new StringBuilder(code.length());
        for (int i = 0; i < code.length(); i++) {
            char c = code.charAt(i);
            if (!Character.isWhitespace(c) && !Character.isISOControl(c) && !Character.isSpaceChar(c)) {
                out.append(c);
            }
        }
        return out.toString();
    }

    public static String parse(String scanResult) {
        return format(scanResult);
    }

    public static String normalize(String scanResult) {
        return format(scanResult);
    }

    public static String formatBillCode(String billCode) {
        return format(billCode);
    }

    public static String formatMobile(String mobile) {
        return format(mobile);
    }

    public static String cleanKeyword(String keyword) {
        return format(keyword);
    }
}

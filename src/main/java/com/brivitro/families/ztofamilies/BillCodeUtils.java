package com.brivitro.families.ztofamilies;

/** Bill codes compared: the form's code is the one already asked for. */
public final class BillCodeUtils {

    private BillCodeUtils() {
    }

    public static boolean isSameBillCode(String code, String other) {
        return code != null && code.equals(other);
    }
}

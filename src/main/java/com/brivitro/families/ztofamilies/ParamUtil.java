package com.brivitro.families.ztofamilies;

/** A page link's switch parameter, such as zt_full_screen=1. */
public final class ParamUtil {
    private ParamUtil() {
    }

    /** "1", "true" and "yes" switch on, in any case; anything else, or none, is off. */
    public static boolean isTrue(String value) {
        return "1".equals(value) || "true".equalsIgnoreCase(value) || "yes".equalsIgnoreCase(value);
    }
}

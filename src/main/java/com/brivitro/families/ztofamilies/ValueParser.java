package com.brivitro.families.ztofamilies;

/** Reads the router's native parameters, which may come as booleans or as their text. */
public final class ValueParser {
    private ValueParser() {
    }

    public static boolean toBoolean(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return value != null && ParamUtil.isTrue(value.toString());
    }
}

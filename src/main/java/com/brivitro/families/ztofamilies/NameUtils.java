package com.brivitro.families.ztofamilies;

import java.util.UUID;

/** Names of the waybill pictures: a bill code's picture, and a fresh name for an upload. */
public final class NameUtils {

    private NameUtils() {
    }

    public static String picName(String billCode) {
        return billCode + ".jpg";
    }

    public static String generateName() {
        return UUID.randomUUID().toString().replace("-", "") + ".jpg";
    }
}

package com.brivitro.framework.zmas.base.util;

import java.util.UUID;

/** Ids of the monitoring library's records. */
public final class UuidUtil {

    private UuidUtil() {
    }

    /** The first 8 hex digits of a random UUID. */
    public static String getShortUuid() {
        return UUID.randomUUID().toString().substring(0, 8);
    }
}

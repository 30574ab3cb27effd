package com.brivitro.families.ztofamilies;

import com.brivitro.framework.push.base.bean.MiPushMessage;
import com.google.gson.Gson;

import java.io.Serializable;

/**
 * The push layer's conversions.
 */
public final class PushUtils {

    private PushUtils() {
    }

    /** The Xiaomi channel's message that a tapped notice carries. */
    public static MiPushMessage toMiPushMessage(Serializable message) {
        return (MiPushMessage) message;
    }

    public static String toJson(Object object) {
        return new Gson().toJson(object);
    }
}

/*
 * Converts objects to JSON and back through one shared Gson instance. Both parse paths return null
 * instead of throwing when the text is malformed or does not fit the target type. parse is only
 * another name for the Class overload.
 */
package com.brivitro.framework.zmas.base.util;

import com.alibaba.fastjson.TypeReference;
import com.google.gson.Gson;

/** Objects to JSON and back, with Gson; generic targets come as a fastjson TypeReference. */
public final class GsonUtil {

    private static final Gson GSON = new Gson();

    private GsonUtil() {
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T parseObject(String json, Class<T> type) {
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static <T> T parseObject(String json, TypeReference<T> type) {
        try {
            // The TypeReference supplies the full generic type, such as a List of a given element
            // type, so Gson builds typed elements rather than plain maps.
            return GSON.fromJson(json, type.getType());
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static <T> T parse(String json, Class<T> type) {
        return parseObject(json, type);
    }
}

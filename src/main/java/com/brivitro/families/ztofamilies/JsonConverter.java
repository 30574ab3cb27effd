/*
 * Converts objects to JSON and back through one shared Gson instance. A parse that throws any
 * runtime exception returns null instead of propagating.
 */
package com.brivitro.families.ztofamilies;

import com.google.gson.Gson;

/** Objects to JSON and back, with Gson. */
public final class JsonConverter {

    private static final Gson GSON = new Gson();

    private JsonConverter() {
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }
}

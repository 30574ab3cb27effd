package com.brivitro.families.ztofamilies;

import android.text.TextUtils;

import com.google.gson.Gson;

/** Objects to JSON and back, with Gson. */
public final class JsonUtils {

    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static String toJsonArray(java.util.Collection<?> list) {
        return GSON.toJson(list == null ? new java.util.ArrayList<>() : list);
    }

    /** The object that the JSON holds, or null when the text is empty or not JSON of that type. */
    public static <T> T fromJson(String json, Class<T> type) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** True for null, blank text and the JSON null, {} and []. */
    public static boolean isEmpty(String json) {
        if (json == null) {
            return true;
        }
        String text = json.trim();
        return text.isEmpty() || "null".equals(text) || "{}".equals(text) || "[]".equals(text);
    }
}

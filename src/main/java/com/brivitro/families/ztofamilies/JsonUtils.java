package com.brivitro.families.ztofamilies;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Objects and lists to JSON and back, with Gson. */
public final class JsonUtils {

    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static String toJsonString(Object object) {
        return toJson(object);
    }

    public static String listToJson(Collection<?> list) {
        return toJsonArray(list);
    }

    public static String toJsonArray(Collection<?> list) {
        return GSON.toJson(list == null ? new ArrayList<>() : list);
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

    /** Each element of a JSON array as a T; empty for empty or broken text. */
    public static <T> List<T> parseList(String json, Class<T> type) {
        List<T> list = new ArrayList<>();
        if (TextUtils.isEmpty(json)) {
            return list;
        }
        try {
            for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
                list.add(GSON.fromJson(element, type));
            }
        } catch (RuntimeException e) {
            list.clear();
        }
        return list;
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

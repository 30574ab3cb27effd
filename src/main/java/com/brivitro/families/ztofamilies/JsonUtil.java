package com.brivitro.families.ztofamilies;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

/** JSON to objects and back (Gson); text that does not parse gives null. */
public class JsonUtil {

    public static final Gson gson = new Gson();

    public static <T> T fromJson(String json, Type type) {
        try {
            return gson.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    public static <T> T parseObject(String json, Class<T> type) {
        return fromJson(json, type);
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }
}

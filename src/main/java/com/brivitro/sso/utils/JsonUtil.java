/*
 * Wraps one shared Gson instance for JSON conversion that leaves HTML characters unescaped, writes
 * null fields out, and formats dates as year-month-day hours:minutes:seconds.
 */
package com.brivitro.sso.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

public class JsonUtil {

    private static Gson gson = new GsonBuilder()
        .disableHtmlEscaping()
        .serializeNulls()
        .setDateFormat("yyyy-MM-dd HH:mm:ss")
        .create();

    /**
     * Malformed JSON surfaces as JsonSyntaxException, and the result type is whatever the caller
     * assigns it to.
     */
    public static <T> T deserialize(String json, Type typeofT)
        throws JsonSyntaxException {
        return gson.fromJson(json, typeofT);
    }

    public static <T> String toJson(T message) {
        return gson.toJson(message);
    }
}

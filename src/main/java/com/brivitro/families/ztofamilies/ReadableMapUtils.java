package com.brivitro.families.ztofamilies;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.brivitro.framework.zrn.utils.ReadableMapUtil;

import org.json.JSONException;
import org.json.JSONObject;

/** The container modules' reading of what an RN page hands them (the RN maps' ReadableMapUtil). */
public final class ReadableMapUtils {

    private ReadableMapUtils() {
    }

    public static String toJsonString(ReadableMap map) {
        return ReadableMapUtil.toJson(map);
    }

    public static String mapToJson(ReadableMap map) {
        return ReadableMapUtil.toJson(map);
    }

    public static String arrayToJson(ReadableArray array) {
        return ReadableMapUtil.toJson(array);
    }

    public static String getStringOrDefault(ReadableMap map, String key, String defValue) {
        return ReadableMapUtil.getString(map, key, defValue);
    }

    public static boolean getBooleanOrDefault(ReadableMap map, String key, boolean defValue) {
        return ReadableMapUtil.getBoolean(map, key, defValue);
    }

    /** Kept text as the page reads it: a JSON object as its map, other text as it is. */
    public static Object toWritableValue(String data) {
        if (data == null) {
            return null;
        }
        try {
            new JSONObject(data);
            return ReadableMapUtil.toWritableMap(data);
        } catch (JSONException e) {
            return data;
        }
    }
}

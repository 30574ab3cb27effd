package com.brivitro.families.ztofamilies;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.bridge.WritableMap;
import com.brivitro.framework.zrn.utils.ReadableMapUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** The container modules' reading of what an RN page hands them (the RN maps' ReadableMapUtil). */
public final class ReadableMapUtils {

    private ReadableMapUtils() {
    }

    public static String toJsonString(ReadableMap map) {
        return ReadableMapUtil.toJson(map);
    }

    public static String toDebugString(ReadableMap map) {
        return ReadableMapUtil.toJson(map);
    }

    public static String toJson(ReadableMap map) {
        return ReadableMapUtil.toJson(map);
    }

    public static String mapToJson(ReadableMap map) {
        return ReadableMapUtil.toJson(map);
    }

    public static String arrayToJson(ReadableArray array) {
        return ReadableMapUtil.toJson(array);
    }

    public static String getString(ReadableMap map, String key) {
        return ReadableMapUtil.getString(map, key);
    }

    public static HashMap<String, Object> toHashMap(ReadableMap map) {
        return map == null ? new HashMap<>() : map.toHashMap();
    }

    public static Map<String, Object> toMap(ReadableMap map) {
        return map == null ? null : map.toHashMap();
    }

    /** The map as a JSON object; null for no map. */
    public static JSONObject toJsonObject(ReadableMap map) {
        return map == null ? null : new JSONObject(map.toHashMap());
    }

    /** The map under the key (its entries as a HashMap); the default where none is. */
    public static Map<String, Object> getMapOrDefault(ReadableMap map, String key, Map<String, Object> defValue) {
        return map != null && map.hasKey(key) && map.getType(key) == ReadableType.Map ? map.getMap(key).toHashMap() : defValue;
    }

    /** The object as a map for JS; its values may be JSON or Java maps and lists, each converted. */
    public static WritableMap toWritableMap(JSONObject object) {
        JSONObject json = new JSONObject();
        Iterator<String> keys = object == null ? Collections.emptyIterator() : object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                json.put(key, JSONObject.wrap(object.opt(key)));
            } catch (JSONException e) {
                // a value that JSON cannot hold is left out
            }
        }
        return ReadableMapUtil.toWritableMap(json.toString());
    }

    public static String getStringOrDefault(ReadableMap map, String key, String defValue) {
        return ReadableMapUtil.getString(map, key, defValue);
    }

    public static int getInt(ReadableMap map, String key, int defValue) {
        return ReadableMapUtil.getInt(map, key, defValue);
    }

    public static boolean getBoolean(ReadableMap map, String key, boolean defValue) {
        return ReadableMapUtil.getBoolean(map, key, defValue);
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

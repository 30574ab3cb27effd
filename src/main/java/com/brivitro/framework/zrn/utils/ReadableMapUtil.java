package com.brivitro.framework.zrn.utils;

import android.os.Bundle;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Reads the maps that JS hands to the modules: a missing, null or mistyped value gives the default
 * (null where none is given); and converts them to and from JSON and Bundles.
 */
public final class ReadableMapUtil {

    private ReadableMapUtil() {
    }

    public static String getString(ReadableMap map, String key) {
        return getString(map, key, null);
    }

    public static String getString(ReadableMap map, String key, String defValue) {
        return map != null && map.hasKey(key) && map.getType(key) == ReadableType.String ? map.getString(key) : defValue;
    }

    public static int getInt(ReadableMap map, String key, int defValue) {
        return map != null && map.hasKey(key) && map.getType(key) == ReadableType.Number ? map.getInt(key) : defValue;
    }

    public static boolean getBoolean(ReadableMap map, String key, boolean defValue) {
        return map != null && map.hasKey(key) && map.getType(key) == ReadableType.Boolean ? map.getBoolean(key) : defValue;
    }

    public static String toJson(ReadableMap map) {
        return map == null ? "{}" : new JSONObject(map.toHashMap()).toString();
    }

    public static String toJson(ReadableArray array) {
        return array == null ? "[]" : new JSONArray(array.toArrayList()).toString();
    }

    /** The map's strings, numbers and booleans, each under its key; nested values as JSON. */
    public static Bundle toBundle(ReadableMap map) {
        Bundle bundle = new Bundle();
        if (map == null) {
            return bundle;
        }
        for (Map.Entry<String, Object> entry : map.toHashMap().entrySet()) {
            Object value = entry.getValue();
            if (value instanceof String) {
                bundle.putString(entry.getKey(), (String) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(entry.getKey(), (Boolean) value);
            } else if (value instanceof Integer) {
                bundle.putInt(entry.getKey(), (Integer) value);
            } else if (value instanceof Number) {
                bundle.putDouble(entry.getKey(), ((Number) value).doubleValue());
            } else if (value instanceof Map) {
                bundle.putString(entry.getKey(), new JSONObject((Map<?, ?>) value).toString());
            } else if (value instanceof List) {
                bundle.putString(entry.getKey(), new JSONArray((List<?>) value).toString());
            }
        }
        return bundle;
    }

    /** The JSON object as a map for JS; text that is no JSON object gives an empty map. */
    public static WritableMap toWritableMap(String json) {
        try {
            return toMap(new JSONObject(json));
        } catch (JSONException | NullPointerException e) {
            return new WritableNativeMap();
        }
    }

    private static WritableNativeMap toMap(JSONObject object) throws JSONException {
        WritableNativeMap map = new WritableNativeMap();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, toValue(object.get(key)));
        }
        return map;
    }

    private static Object toValue(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        } else if (value instanceof JSONArray) {
            JSONArray jsonArray = (JSONArray) value;
            WritableNativeArray array = new WritableNativeArray();
            for (int i = 0; i < jsonArray.length(); i++) {
                array.add(toValue(jsonArray.get(i)));
            }
            return array;
        }
        return value == JSONObject.NULL ? null : value;
    }
}

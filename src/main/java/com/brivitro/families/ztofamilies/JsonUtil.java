/*
 * Converts between JSON text and objects with one shared Gson instance and org.json, and copies a
 * JSONObject's fields into a React Native WritableMap. Parse failures come back as null rather
 * than exceptions.
 */
package com.brivitro.families.ztofamilies;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.brivitro.framework.zrn.utils.ReadableMapUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.Map;

/** JSON to objects and back (Gson); text that does not parse gives null. */
public class JsonUtil {

    public static final Gson gson = new Gson();

    /**
     * Only JsonSyntaxException becomes null here. Other runtime exceptions that Gson throws still
     * reach the caller.
     */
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

    /** The text as a JSON object, or null when it is none. */
    public static JSONObject parseJson(String json) {
        // Both malformed text and a null string give null, because the NullPointerException is
        // caught along with JSONException.
        try {
            return new JSONObject(json);
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }

    /** Puts the object's fields into an RN page's map (nested objects and arrays as its own). */
    public static void putJsonToMap(JSONObject object, WritableMap map) {
        if (object == null) {
            return;
        }
        // The object goes out as a string and is read back as a map, so nested objects and arrays
        // arrive already converted to ReadableMap and ReadableArray.
        Iterator<Map.Entry<String, Object>> fields = ReadableMapUtil.toWritableMap(object.toString()).getEntryIterator();
        while (fields.hasNext()) {
            Map.Entry<String, Object> field = fields.next();
            Object value = field.getValue();
            // The type checks run in this order. Every number becomes a double, so 3 is put as
            // 3.0. Any value that is not null, boolean, number, map or array is put as its
            // toString().
            if (value == null) {
                map.putNull(field.getKey());
            } else if (value instanceof Boolean) {
                map.putBoolean(field.getKey(), (Boolean) value);
            } else if (value instanceof Number) {
                map.putDouble(field.getKey(), ((Number) value).doubleValue());
            } else if (value instanceof ReadableMap) {
                map.putMap(field.getKey(), (ReadableMap) value);
            } else if (value instanceof ReadableArray) {
                map.putArray(field.getKey(), (ReadableArray) value);
            } else {
                map.putString(field.getKey(), value.toString());
            }
        }
    }
}

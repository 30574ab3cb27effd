/*
 * Key-value persistence over the default MMKV instance. Getters fall back to false, zero, an empty
 * string or an empty set when a key is absent, while bytes and parcelables get no fallback. The
 * single put method chooses the storage type from the runtime class and stores anything other than
 * a string, boxed number, boolean or byte array as Gson JSON text, which getString can later read
 * back.
 */
package com.brivitro.sso.utils;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import java.util.HashSet;
import java.util.Set;

public class SVUtils {
    private static final MMKV mmkv = MMKV.defaultMMKV();
    private static final Gson mGson = new Gson();

    /**
     * Wipes every key in the default instance, not only keys written through this class.
     */
    public static void clearAll() {
        mmkv.clearAll();
    }

    /**
     * A missing key reads as false, so it cannot be told apart from a stored false.
     */
    public static Boolean getBoolean(String key) {
        return mmkv.decodeBool(key, false);
    }

    public static Boolean getBoolean(String key, boolean defValue) {
        return mmkv.decodeBool(key, defValue);
    }

    public static byte[] getBytes(String key) {
        return mmkv.decodeBytes(key);
    }

    public static Double getDouble(String key) {
        return mmkv.decodeDouble(key, 0D);
    }

    public static Float getFloat(String key) {
        return mmkv.decodeFloat(key, 0F);
    }

    public static Integer getInt(String key) {
        return mmkv.decodeInt(key, 0);
    }

    public static Integer getInt(String key, int defValue) {
        return mmkv.decodeInt(key, defValue);
    }

    public static Long getLong(String key) {
        return mmkv.decodeLong(key, 0L);
    }

    public static Parcelable getParcelable(String key) {
        return mmkv.e(key, (Parcelable) null);
    }

    public static String getString(String key) {
        return mmkv.decodeString(key, "");
    }

    public static Set<String> getStringSet(String key) {
        return mmkv.decodeStringSet(key, new HashSet<>());
    }

    /**
     * A null value is ignored and leaves any earlier value for the key in place, so deleting needs
     * removeKey. Checks run in order and the first match wins; a Short 3 matches none of them and
     * is stored as the JSON string "3", while 3L is stored as a long.
     */
    public static void put(String key, Object obj) {
        if (obj == null) {
            return;
        }

        if (obj instanceof String) {
            mmkv.encode(key, (String) obj);
        } else if (obj instanceof Integer) {
            mmkv.encode(key, (Integer) obj);
        } else if (obj instanceof Boolean) {
            mmkv.encode(key, (Boolean) obj);
        } else if (obj instanceof Float) {
            mmkv.encode(key, (Float) obj);
        } else if (obj instanceof Long) {
            mmkv.encode(key, (Long) obj);
        } else if (obj instanceof Double) {
            mmkv.encode(key, (Double) obj);
        } else if (obj instanceof byte[]) {
            mmkv.encode(key, (byte[]) obj);
        } else {
            mmkv.encode(key, mGson.toJson(obj));
        }
    }

    public static void putParcelable(String key, Parcelable obj) {
        mmkv.encode(key, obj);
    }

    public static void putSet(String key, Set<String> obj) {
        mmkv.encode(key, obj);
    }

    public static void removeKey(String key) {
        mmkv.removeValueForKey(key);
    }
}

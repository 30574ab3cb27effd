/*
 * Unlike the real MMKV, whose defaultMMKV throws IllegalStateException until MMKV.initialize has
 * run, this stub needs no setup: each call looks up the current application's preferences anew
 * through ActivityThread.
 */
package com.tencent.mmkv;

import android.app.ActivityThread;
import android.content.SharedPreferences;
import android.os.Parcelable;
import android.util.Base64;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Tencent's MMKV key-value store: the served AAR keeps its data through a native
 * library that the JVM host can't load, so this one keeps the same keys in the application's
 * shared preferences ("mmkv.default"), with the members that the app calls. Parcelables are kept
 * for the process only.
 */
public class MMKV {

    private static MMKV defaultInstance;

    private final Map<String, Parcelable> parcelables = new ConcurrentHashMap<>();

    public static synchronized MMKV defaultMMKV() {
        if (defaultInstance == null) {
            defaultInstance = new MMKV();
        }
        return defaultInstance;
    }

    private SharedPreferences prefs() {
        return ActivityThread.currentApplication().getSharedPreferences("mmkv.default", 0);
    }

    public void clearAll() {
        parcelables.clear();
        prefs().edit().clear().apply();
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public byte[] decodeBytes(String key) {
        String text = prefs().getString(key, null);
        return text == null ? null : Base64.decode(text, Base64.NO_WRAP);
    }

    public double decodeDouble(String key, double defaultValue) {
        return Double.longBitsToDouble(prefs().getLong(key, Double.doubleToRawLongBits(defaultValue)));
    }

    public float decodeFloat(String key, float defaultValue) {
        return prefs().getFloat(key, defaultValue);
    }

    public int decodeInt(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public long decodeLong(String key, long defaultValue) {
        return prefs().getLong(key, defaultValue);
    }

    public String decodeString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        Set<String> set = prefs().getStringSet(key, null);
        return set == null ? defaultValue : new HashSet<>(set);
    }

    /** The parcelable kept under the key, else the default. */
    public Parcelable e(String key, Parcelable defaultValue) {
        Parcelable value = parcelables.get(key);
        return value == null ? defaultValue : value;
    }

    public boolean encode(String key, String value) {
        prefs().edit().putString(key, value).apply();
        // Each encode here returns a fixed true, because apply only queues the write to disk; the
        // real MMKV returns through this value whether the write succeeded.
        return true;
    }

    public boolean encode(String key, int value) {
        prefs().edit().putInt(key, value).apply();
        return true;
    }

    public boolean encode(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
        return true;
    }

    public boolean encode(String key, float value) {
        prefs().edit().putFloat(key, value).apply();
        return true;
    }

    public boolean encode(String key, long value) {
        prefs().edit().putLong(key, value).apply();
        return true;
    }

    public boolean encode(String key, double value) {
        prefs().edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
        return true;
    }

    public boolean encode(String key, byte[] value) {
        prefs().edit().putString(key, Base64.encodeToString(value, Base64.NO_WRAP)).apply();
        return true;
    }

    public boolean encode(String key, Set<String> value) {
        prefs().edit().putStringSet(key, value).apply();
        return true;
    }

    public boolean encode(String key, Parcelable value) {
        parcelables.put(key, value);
        return true;
    }

    public void removeValueForKey(String key) {
        parcelables.remove(key);
        prefs().edit().remove(key).apply();
    }
}

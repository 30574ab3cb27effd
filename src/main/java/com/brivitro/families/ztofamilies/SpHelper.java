/*
 * Offers static read and write helpers over one private preferences file, opened from the App
 * instance on every call. Writes use apply, so the in-memory value changes at once while the disk
 * write runs in the background. Missing keys give "" for text, false for flags, 0 for numbers, or
 * the caller's default.
 */
package com.brivitro.families.ztofamilies;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivitro.families.ztofamilies.app.App;

/** Values kept in the app's private preferences, by key. */
public class SpHelper {

    /**
     * SpUtils opens the same file name, so values written through either class are read by the
     * other.
     */
    public static final String FILE = "ztp_base_sp";

    public static SharedPreferences preferences() {
        return App.getInstance().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /**
     * get and put are plain aliases of getString and putString.
     */
    public static String get(String key) {
        return getString(key);
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String defaultValue) {
        return preferences().getString(key, defaultValue);
    }

    public static void put(String key, String value) {
        putString(key, value);
    }

    public static void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return preferences().getBoolean(key, false);
    }

    public static void putBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return preferences().getBoolean(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return preferences().getInt(key, defaultValue);
    }

    public static int getInt(String key) {
        return getInt(key, 0);
    }

    public static double getDouble(String key) {
        // The value is read as a float and widened to double, so only float precision comes back.
        return preferences().getFloat(key, 0);
    }

    public static void putInt(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    public static void remove(String key) {
        preferences().edit().remove(key).apply();
    }
}

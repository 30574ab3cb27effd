package com.brivitro.families.ztofamilies;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivitro.families.ztofamilies.app.App;

/** The app's key-value settings, kept in its shared preferences. */
public final class SpHelper2 {

    public static final String NAME = "ztp_base_sp";

    private SpHelper2() {
    }

    private static SharedPreferences sp() {
        return App.getAppContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String get(String key) {
        return sp().getString(key, "");
    }

    public static String getString(String key) {
        return get(key);
    }

    public static void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static void putString(String key, String value) {
        put(key, value);
    }

    public static boolean getBoolean(String key) {
        return sp().getBoolean(key, false);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }
}

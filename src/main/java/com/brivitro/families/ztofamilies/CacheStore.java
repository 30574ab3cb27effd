/*
 * Keeps string and boolean values in the private "cache_store" preferences behind one shared
 * instance; init must run with a context before any read or write, since every accessor goes
 * through the preferences that it sets.
 */
package com.brivitro.families.ztofamilies;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's persistent cache of small values. */
public final class CacheStore {

    private static final CacheStore INSTANCE = new CacheStore();
    private SharedPreferences preferences;

    public static CacheStore getInstance() {
        return INSTANCE;
    }

    /**
     * Until this runs, preferences is null and each accessor throws.
     */
    public void init(Context context) {
        preferences = context.getSharedPreferences("cache_store", Context.MODE_PRIVATE);
    }

    /** The value kept under key, or defaultValue. */
    public static String getString(String key, String defaultValue) {
        // Reads through the shared instance, so init must have run first.
        return INSTANCE.preferences.getString(key, defaultValue);
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}

package com.brivitro.families.ztofamilies;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value store that the React Native pages share with the native screens: what a
 * page stores under a key through ZRNStore, a screen reads under the same key, and back.
 */
public class AppPreferences {

    private static final String NAME = "app_preferences";
    private static volatile AppPreferences instance;

    private final SharedPreferences preferences;

    private AppPreferences(Context context) {
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static AppPreferences getInstance() {
        if (instance == null) {
            synchronized (AppPreferences.class) {
                if (instance == null) {
                    instance = new AppPreferences(AppContextHolder.getApplication());
                }
            }
        }
        return instance;
    }

    /** The value stored under key, or null when there is none. */
    public String get(String key) {
        return preferences.getString(key, null);
    }

    /** The value stored under key, or "" when there is none. */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}

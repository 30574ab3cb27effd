package com.brivitro.families.ztofamilies;

import android.content.Context;
import android.content.SharedPreferences;

/** Strings kept on the device under a store's name (the app's shared preferences of that name). */
public class KeyValueStore {

    private final SharedPreferences preferences;

    public KeyValueStore(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** The stored string, or null when none is. */
    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}

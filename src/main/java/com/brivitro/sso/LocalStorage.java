/*
 * Wraps the app-wide private SharedPreferences file named "preferences" with string and int reads,
 * a string write, a key check and a removal. remove2 also clears list-like data stored as a
 * "_length" count plus indexed "[n]" entries. Each write is applied asynchronously through its own
 * editor.
 */
package com.brivitro.sso;

import android.content.Context;
import android.content.SharedPreferences;

public class LocalStorage {
    public SharedPreferences preferences;
    public LocalStorage(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("preferences", Context.MODE_PRIVATE);
    }

    /* Removes the key together with its "_length" entry and all indexed "[n]" entries */
    public void remove2(String key) {
        if (contains(key + "_length")){
            // The contains check above means -1, the missing-key default, is not expected here; if
            // it did occur, the loop would be skipped.
            int len = getInt(key + "_length");
            // With length 2, this removes key_length, key[0] and key[1], and then the key itself
            // below; with length 0, only key_length goes.
            if (len >= 0){
                preferences.edit().remove(key + "_length").apply();
                for(int j=0;j<len;++j){
                    preferences.edit().remove(key + "[" + j + "]").apply();
                }
            }
        }
        preferences.edit().remove(key).apply();
    }

    public void setString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String getStringOrDefault(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public String getString(String key) {
        // A missing key reads as "", the same as a stored empty string; use contains or
        // getStringOrDefault to tell them apart.
        return preferences.getString(key, "");
    }

    public int getInt(String key) {
        return preferences.getInt(key, -1);
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }
}

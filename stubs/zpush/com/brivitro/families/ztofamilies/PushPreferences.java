// Stand-in for the in-house push SDK's preferences (its SDK is not here): its keys in the app's
// shared preferences ("zpush").
package com.brivitro.families.ztofamilies;

import android.content.Context;
import android.content.SharedPreferences;

public class PushPreferences {

    private static final PushPreferences INSTANCE = new PushPreferences();

    public static PushPreferences getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return PushConfig.getInstance().getContext().getSharedPreferences("zpush", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return prefs().getString(key, null);
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}

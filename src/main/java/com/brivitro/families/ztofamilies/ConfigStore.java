package com.brivitro.families.ztofamilies;

import android.content.Context;
import android.content.SharedPreferences;

/** The station's local switches, kept in the app's private preferences. */
public class ConfigStore {

    public final SharedPreferences preferences;

    public ConfigStore(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("config_store", Context.MODE_PRIVATE);
    }

    public static ConfigStore getInstance(Context context) {
        return new ConfigStore(context);
    }

    /** The operator agreed to the station cooperation agreement. */
    public void setSiteProtocolAgreed(boolean agreed) {
        preferences.edit().putBoolean("site_protocol_agreed", agreed).apply();
    }
}

// Stand-in for the Baidu face sample's settings store: a value kept under its key, or the default.
package com.baidu.idl.face.biz.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtil {

    private final SharedPreferences preferences;

    public SharedPreferencesUtil(Context context) {
        preferences = context.getSharedPreferences("face_settings", Context.MODE_PRIVATE);
    }

    public Object getSharedPreference(String key, Object defaultValue) {
        Object value = preferences.getAll().get(key);
        return value != null ? value : defaultValue;
    }
}

/*
 * Wraps one private SharedPreferences file with typed getters and setters, and getInstance hands
 * out one shared instance built from the first Context it receives; later Contexts are ignored.
 * Every setter writes through one Editor and commits synchronously, returning whether the write
 * succeeded. close drops the shared instance so the next getInstance builds a fresh one.
 */
package com.evrovel.www.eidlinklibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public class SharedPreferencesHelper {
    private final static String TAG = "EidSharedPreferencesHelper";
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    /**
     * volatile lets the double-checked creation in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile SharedPreferencesHelper helper;

    public SharedPreferencesHelper(Context context) {
        prefs = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        // This single Editor is reused by every put, clear and clearall call on the instance.
        editor = prefs.edit();
    }

    /**
     * 单例化操作
     */
    public static SharedPreferencesHelper getInstance(Context context) {
        if (helper == null) {
            synchronized (SharedPreferencesHelper.class) {
                if (helper == null) {
                    helper = new SharedPreferencesHelper(context);
                }
            }
        }
        return helper;
    }

    /**
     * 清除对应的key值
     */
    public boolean clear(String key) {
        editor.remove(key);
        return editor.commit();
    }

    public boolean clearall() {
        editor.clear();
        return editor.commit();
    }

    /**
     * 关闭操作
     */
    public void close() {
        // After close, getters on this instance throw NullPointerException because prefs is null;
        // the shared instance is cleared only if it is this one, so closing a separately
        // constructed helper leaves it alone.
        prefs = null;
        synchronized (SharedPreferencesHelper.class) {
            if (helper == this) {
                helper = null;
            }
        }
    }

    public int getInt(String key) {
        return prefs.getInt(key, -1);
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }


    public long getLong(String key) {
        return prefs.getLong(key, 0);
    }

    public String getString(String key) {
        return prefs.getString(key, null);
    }
    public String getStringNull(String key) {
        // Returns "3201" instead of null when the key is absent.
        return prefs.getString(key, "3201");
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }


    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        return prefs.getStringSet(key, defaultValue);
    }

    public boolean putInt(String key, int value) {
        editor.putInt(key, value);
        return editor.commit();
    }

    public boolean putLong(String key, long value) {
        editor.putLong(key, value);
        return editor.commit();
    }

    public boolean putString(String key, String value) {
        editor.putString(key, value);
        return editor.commit();
    }

    public boolean putStringSet(String key, Set<String> value) {
        editor.putStringSet(key, value);
        return editor.commit();
    }
}

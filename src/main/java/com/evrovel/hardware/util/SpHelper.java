package com.evrovel.hardware.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * 项目中对SharedPreferences的操作进行了封装，可以轻松的存取数据和清除数据。
 * 采用Editor的commit方式提交数据，并返回提交结果。
 */
public class SpHelper {
    private static final String TAG = "SharedPreferencesHelper";

    public SpHelper(Context context) {
        prefs = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * SharedPreferences
     */
    private SharedPreferences prefs;
    /**
     * 编辑接口
     */
    private SharedPreferences.Editor editor;
    /**
     * 单例
     */
    private static volatile SpHelper helper = null;

    /**
     * 返回单例
     */
    public static SpHelper getInstance(Context context) {
        if (null == helper) {
            synchronized (SpHelper.class) {
                if (null == helper) {
                    helper = new SpHelper(context);
                }
            }
        }
        return helper;
    }

    /**
     * 删除key对应的元素
     */
    public boolean clear(String key){
        editor.remove(key);
        return editor.commit();
    }

    /**
     * 清除所有元素
     */
    public boolean clearall(){
        editor.clear();
        return editor.commit();
    }
    public void close() {
        prefs = null;
        synchronized (SpHelper.class) {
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
        return prefs.getString(key, "3201");
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }
    public Set<String> getStringSet(String key, Set<String> value) {
        return prefs.getStringSet(key, value);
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

/*
 * Persists arbitrary key/value pairs as a single JSON map stored under one SharedPreferences
 * entry. init must be called on the singleton before set, get or remove, because each of them
 * reads mSharedPrefs. Every operation parses the whole map; set and remove then serialise the
 * whole map back. get returns a value rebuilt from JSON, not the object passed to set.
 */
package com.brivitro.framework.zmas.window.api.store;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.brivitro.families.ztofamilies.JsonConverter;

import java.util.HashMap;
import java.util.Map;

/**
 * 本地存储关键字管理
 */
public class DiskStoreManager {

    private static final String DISK_STORE_NAME = "ZMASDiskStore";
    private static final String DATA_KEY = "_DATA";
    private SharedPreferences mSharedPrefs;
    private static DiskStoreManager mInstance;

    private DiskStoreManager() {
    }

    public static DiskStoreManager getInstance() {
        // The instance is created on the first call and shared by every later caller.
        if (mInstance == null) {
            mInstance = new DiskStoreManager();
        }
        return mInstance;
    }

    public void init(Application application) {
        mSharedPrefs = application.getSharedPreferences(DISK_STORE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 获取当前存储关键字的Map数据,保存在DATA_KEY键值对下
     */
    private Map<String, Object> getBaseData() {
        Map<String, Object> base = new HashMap<>();
        String data = mSharedPrefs.getString(DATA_KEY, null);
        // A missing or empty entry yields an empty map, so get returns null and the first set
        // starts a new map.
        if (TextUtils.isEmpty(data)) {
            return base;
        }
        Map cache = JsonConverter.fromJson(data, Map.class);
        if (cache != null) {
            // Copying into a fresh HashMap gives callers a mutable map even when parsing returns
            // null.
            base.putAll(cache);
        }
        return base;
    }

    /**
     * 更新最新的存储关键字数据
     */
    private void updateBaseData(Map<String, Object> data) {
        // apply() updates the in-memory preferences at once and writes to disk asynchronously, so
        // a get right after set sees the new value.
        mSharedPrefs.edit()
                .putString(DATA_KEY, JsonConverter.toJson(data))
                .apply();
    }

    /**
     * 存储关键字
     */
    public void set(String key, Object value) {
        Map<String, Object> base = getBaseData();
        // Putting an existing key replaces its previous value.
        base.put(key, value);
        updateBaseData(base);
    }

    /**
     * 获取存储关键字
     */
    public Object get(String key) {
        Map<String, Object> base = getBaseData();
        return base.get(key);
    }

    /**
     * 移除存储关键字
     */
    public void remove(String key) {
        Map<String, Object> base = getBaseData();
        base.remove(key);
        updateBaseData(base);
    }

}

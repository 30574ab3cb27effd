package com.brivitro.families.ztofamilies;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelia.base.net.BaseNet;

import java.util.ArrayList;
import java.util.List;

/** Objects kept as JSON in the app's private cache preferences, by key. */
public class CacheManager {

    public static final CacheManager instance = new CacheManager();
    public final Gson gson = new Gson();

    public static CacheManager instance() {
        return instance;
    }

    public SharedPreferences preferences() {
        return BaseNet.getContext().getSharedPreferences("cache", Context.MODE_PRIVATE);
    }

    public void put(String key, Object value) {
        preferences().edit().putString(key, gson.toJson(value)).apply();
    }

    /** The object stored under the key, or null when none is, or no context is set yet. */
    public <T> T get(String key, Class<T> type) {
        if (BaseNet.getContext() == null) {
            return null;
        }
        String json = preferences().getString(key, null);
        return json == null ? null : gson.fromJson(json, type);
    }

    /** The list stored under the key, empty when none is. */
    public <T> List<T> getList(String key, Class<T> type) {
        String json = BaseNet.getContext() == null ? null : preferences().getString(key, null);
        List<T> list = json == null ? null : gson.fromJson(json, TypeToken.getParameterized(List.class, type).getType());
        return list == null ? new ArrayList<>() : list;
    }
}

package com.brivitro.families.ztofamilies;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Objects that screens hand to one another while the app runs (kept in memory only). */
public final class CacheHelper {

    private static final CacheHelper INSTANCE = new CacheHelper();
    private final Map<String, Object> values = new ConcurrentHashMap<>();

    public static CacheHelper getInstance() {
        return INSTANCE;
    }

    public Object get(String key) {
        return values.get(key);
    }

    /** Stores the value; null removes the key. */
    public void put(String key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }
}

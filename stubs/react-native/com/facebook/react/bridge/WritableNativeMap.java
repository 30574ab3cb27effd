// Stand-in for React Native's WritableNativeMap: RN's own is held by its native library; this one
// is a plain Java map (numbers are kept as given and read as int or double).
package com.facebook.react.bridge;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps its entries in a Java LinkedHashMap, where React Native's class holds them natively;
 * putMap and putArray store any ReadableMap or ReadableArray, where React Native's accept only its
 * own native ones.
 */
public class WritableNativeMap extends LinkedHashMap<String, Object> implements WritableMap {

    @Override
    public boolean hasKey(String name) {
        return containsKey(name);
    }

    @Override
    public boolean isNull(String name) {
        return get(name) == null;
    }

    @Override
    public ReadableType getType(String name) {
        return ReadableType.of(get(name));
    }

    @Override
    public String getString(String name) {
        return (String) get(name);
    }

    @Override
    public int getInt(String name) {
        return ((Number) get(name)).intValue();
    }

    @Override
    public double getDouble(String name) {
        return ((Number) get(name)).doubleValue();
    }

    @Override
    public boolean getBoolean(String name) {
        return (Boolean) get(name);
    }

    @Override
    public ReadableMap getMap(String name) {
        return (ReadableMap) get(name);
    }

    @Override
    public ReadableArray getArray(String name) {
        return (ReadableArray) get(name);
    }

    /** The entries, nested maps and arrays as HashMaps and ArrayLists. */
    @Override
    public HashMap<String, Object> toHashMap() {
        HashMap<String, Object> hashMap = new HashMap<>();
        for (Map.Entry<String, Object> entry : entrySet()) {
            hashMap.put(entry.getKey(), WritableNativeArray.plain(entry.getValue()));
        }
        return hashMap;
    }

    @Override
    public Iterator<Map.Entry<String, Object>> getEntryIterator() {
        return entrySet().iterator();
    }

    @Override
    public void putNull(String key) {
        put(key, null);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        put(key, value);
    }

    @Override
    public void putInt(String key, int value) {
        put(key, value);
    }

    @Override
    public void putDouble(String key, double value) {
        put(key, value);
    }

    @Override
    public void putString(String key, String value) {
        put(key, value);
    }

    @Override
    public void putMap(String key, ReadableMap value) {
        put(key, value);
    }

    @Override
    public void putArray(String key, ReadableArray value) {
        put(key, value);
    }
}

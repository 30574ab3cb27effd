// Stand-in for React Native's WritableNativeArray: a plain Java list.
package com.facebook.react.bridge;

import java.util.ArrayList;

/**
 * Keeps its elements in a plain Java ArrayList, where React Native's class holds them on the
 * native side through JNI.
 */
public class WritableNativeArray extends ArrayList<Object> implements WritableArray {

    @Override
    public void pushMap(ReadableMap map) {
        add(map);
    }

    @Override
    public void pushString(String value) {
        add(value);
    }

    @Override
    public String getString(int index) {
        return (String) get(index);
    }

    @Override
    public ReadableType getType(int index) {
        return ReadableType.of(get(index));
    }

    @Override
    public ReadableMap getMap(int index) {
        return (ReadableMap) get(index);
    }

    @Override
    public ReadableArray getArray(int index) {
        return (ReadableArray) get(index);
    }

    /** The elements, nested maps and arrays as HashMaps and ArrayLists. */
    @Override
    public ArrayList<Object> toArrayList() {
        ArrayList<Object> list = new ArrayList<>();
        for (Object value : this) {
            list.add(plain(value));
        }
        return list;
    }

    static Object plain(Object value) {
        if (value instanceof ReadableMap) {
            return ((ReadableMap) value).toHashMap();
        } else if (value instanceof ReadableArray) {
            return ((ReadableArray) value).toArrayList();
        }
        return value;
    }
}

// Stand-in for React Native's ReadableMap: a map that JS handed to native code.
package com.facebook.react.bridge;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public interface ReadableMap {
    boolean hasKey(String name);

    boolean isNull(String name);

    ReadableType getType(String name);

    String getString(String name);

    int getInt(String name);

    double getDouble(String name);

    boolean getBoolean(String name);

    ReadableMap getMap(String name);

    ReadableArray getArray(String name);

    HashMap<String, Object> toHashMap();

    /** The entries as JS gave them (nested maps and arrays as readable ones). */
    Iterator<Map.Entry<String, Object>> getEntryIterator();
}

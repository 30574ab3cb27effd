// Stand-in for React Native's ReadableArray: an array that JS handed to native code.
package com.facebook.react.bridge;

import java.util.ArrayList;

public interface ReadableArray {
    int size();

    ReadableType getType(int index);

    ReadableMap getMap(int index);

    String getString(int index);

    ReadableArray getArray(int index);

    ArrayList<Object> toArrayList();
}

// Stand-in for React Native's WritableArray: an array that native code fills for JS.
package com.facebook.react.bridge;

public interface WritableArray extends ReadableArray {
    void pushMap(ReadableMap map);

    void pushString(String value);
}

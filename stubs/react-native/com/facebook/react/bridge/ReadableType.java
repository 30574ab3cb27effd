// Stand-in for React Native's ReadableType: the type of a value that JS handed over.
package com.facebook.react.bridge;

public enum ReadableType {
    Null,
    Boolean,
    Number,
    String,
    Map,
    Array;

    static ReadableType of(Object value) {
        if (value == null) {
            return Null;
        } else if (value instanceof java.lang.Boolean) {
            return Boolean;
        } else if (value instanceof java.lang.Number) {
            return Number;
        } else if (value instanceof ReadableMap) {
            return Map;
        } else if (value instanceof ReadableArray) {
            return Array;
        }
        return String;
    }
}

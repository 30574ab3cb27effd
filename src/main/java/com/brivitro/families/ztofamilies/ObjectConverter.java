package com.brivitro.families.ztofamilies;

import org.json.JSONException;
import org.json.JSONTokener;

/** Turns a native result into the JSON value that a page's event carries (object, array or plain value). */
public final class ObjectConverter {

    private ObjectConverter() {
    }

    public static Object convert(Object value) {
        if (value == null) {
            return null;
        }
        try {
            return new JSONTokener(JsonConverter.toJson(value)).nextValue();
        } catch (JSONException e) {
            return value;
        }
    }
}

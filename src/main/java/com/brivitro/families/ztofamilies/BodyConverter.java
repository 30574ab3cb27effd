package com.brivitro.families.ztofamilies;

/** A network adapter's result as the text of a response body: text as it is, else its JSON. */
public final class BodyConverter {

    private BodyConverter() {
    }

    public static String convert(Object result) {
        if (result == null || result instanceof String) {
            return (String) result;
        }
        return JsonConverter.toJson(result);
    }
}

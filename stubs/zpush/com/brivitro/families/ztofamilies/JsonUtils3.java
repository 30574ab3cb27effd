// Stand-in for the in-house push SDK's JSON helper (its SDK is not here): an object's JSON (Gson's),
// or null for one that Gson cannot write.
package com.brivitro.families.ztofamilies;

import com.google.gson.Gson;

public final class JsonUtils3 {

    private JsonUtils3() {
    }

    public static String toJson(Object object) {
        try {
            return new Gson().toJson(object);
        } catch (RuntimeException e) {
            return null;
        }
    }
}

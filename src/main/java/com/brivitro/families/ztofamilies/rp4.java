package com.brivitro.families.ztofamilies;

/** The null check of a parameter that may not be null (the name is the caller's). */
public final class rp4 {

    private rp4() {
    }

    public static void kusipää(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}

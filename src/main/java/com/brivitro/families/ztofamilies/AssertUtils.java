package com.brivitro.families.ztofamilies;

/** Assertions on values that the code cannot go on without. */
public final class AssertUtils {

    private AssertUtils() {
    }

    public static <T> T assertNotNull(T value) {
        if (value == null) {
            throw new AssertionError("Expected object to not be null");
        }
        return value;
    }
}

package com.android.business.utils;

import java.util.Collection;

/**
 * Whether a collection holds nothing (null counts as empty).
 */
public final class EmptyUtils {

    private EmptyUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}

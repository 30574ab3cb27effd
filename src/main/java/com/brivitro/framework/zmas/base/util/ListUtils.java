package com.brivitro.framework.zmas.base.util;

import java.util.ArrayList;
import java.util.List;

/** Lists of the monitoring library. */
public final class ListUtils {

    public interface Filter<T> {
        boolean accept(T item);
    }

    private ListUtils() {
    }

    /** The items that filter accepts, in their order. */
    public static <T> List<T> filter(List<T> list, Filter<T> filter) {
        List<T> accepted = new ArrayList<>();
        for (T item : list) {
            if (filter.accept(item)) {
                accepted.add(item);
            }
        }
        return accepted;
    }
}

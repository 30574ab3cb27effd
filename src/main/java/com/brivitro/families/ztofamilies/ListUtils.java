package com.brivitro.families.ztofamilies;

import java.util.ArrayList;
import java.util.List;

/**
 * List helpers: map each item, and a list that is never null.
 */
public final class ListUtils {

    public interface Mapper<T, R> {
        R map(T item);
    }

    private ListUtils() {
    }

    public static <T, R> List<R> map(List<T> list, Mapper<T, R> mapper) {
        List<R> result = new ArrayList<>();
        for (T item : list) {
            result.add(mapper.map(item));
        }
        return result;
    }

    public static <T> List<T> toList(List<T> list) {
        return list == null ? new ArrayList<>() : list;
    }
}

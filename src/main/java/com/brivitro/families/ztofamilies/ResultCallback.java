package com.brivitro.families.ztofamilies;

/** Hears the result of a pick. */
public interface ResultCallback<T> {

    void onResult(T result);
}

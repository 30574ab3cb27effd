package com.brivitro.families.ztofamilies;

/** A request's answer, on the main thread: its data, or the failure. */
public interface HttpCallback<T> {

    void onSuccess(T data);

    void onFailure(Exception ex);
}

package com.brivitro.families.ztofamilies;

/** Hears the data that a call answered, or the backend's refusal (message, code). */
public interface DataCallback<T> {

    void onDataSuccess(T data);

    void onFailure(String errMsg, String errCode);
}

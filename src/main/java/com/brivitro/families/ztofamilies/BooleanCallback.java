package com.brivitro.families.ztofamilies;

/** Hears whether a call went through, or the backend's refusal (message, code). */
public interface BooleanCallback<T> {

    void onBooleanResult(T data);

    void onError(String errMsg, String errCode);
}

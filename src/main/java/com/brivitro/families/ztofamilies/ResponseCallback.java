package com.brivitro.families.ztofamilies;

/**
 * The answer to a request: the result, or the backend's message and code when it failed. The web
 * bridge hands a page's answer over as text through onResult.
 */
public interface ResponseCallback<T> {

    void onNext(T value);

    default void onErrorResponse(String message, String code) {
    }

    @SuppressWarnings("unchecked")
    default void onResult(String response) {
        onNext((T) response);
    }
}

package com.brivitro.families.ztofamilies;

/**
 * A use case's answer ({@link ResponseCallback}) heard as the result, or as the failure's code and
 * message.
 */
public abstract class ResultObserver<T> implements ResponseCallback<T> {

    public abstract void onError(String errorCode, String errorMsg);

    @Override
    public void onErrorResponse(String message, String code) {
        onError(code, message);
    }
}

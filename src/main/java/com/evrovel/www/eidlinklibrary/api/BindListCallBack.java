/*
 * Generic callback delivering a code, message, typed data and key, or a failure.
 */
package com.evrovel.www.eidlinklibrary.api;

public interface BindListCallBack<T> {
        void onSuccess(String code, String msg, T data, String key);
        void onFailure(String code, String msg, String key);
}

package com.brivitro.framework.original.core.adapter;

/**
 * Result of a request made through the host's network adapter.
 */
public interface ZOriginalNetWorkCallback {

    void onSuccess(Object result);

    void onFail(String message);
}

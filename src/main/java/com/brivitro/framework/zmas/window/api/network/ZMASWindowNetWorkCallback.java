package com.brivitro.framework.zmas.window.api.network;

/** The answer to a page's network request made through the host's adapter. */
public interface ZMASWindowNetWorkCallback {

    void onFail(String message);

    void onSuccess(Object result);
}

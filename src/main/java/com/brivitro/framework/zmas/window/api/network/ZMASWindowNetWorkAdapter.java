package com.brivitro.framework.zmas.window.api.network;

import java.util.Map;

/** A host's own way of making the network requests that pages ask the window API for. */
public interface ZMASWindowNetWorkAdapter {

    void onRequest(String url, String method, int timeoutInterval, Map<String, Object> headers,
                   Map<String, Object> params, ZMASWindowNetWorkCallback callback);
}

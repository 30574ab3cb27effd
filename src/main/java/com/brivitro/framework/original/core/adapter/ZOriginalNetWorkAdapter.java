package com.brivitro.framework.original.core.adapter;

import java.util.Map;

/**
 * The host app's own network stack, which the containers use for their requests when one is
 * registered.
 */
public interface ZOriginalNetWorkAdapter {

    void onRequest(String url, String method, int timeout, Map<String, Object> headers,
                   Map<String, Object> params, ZOriginalNetWorkCallback callback);
}

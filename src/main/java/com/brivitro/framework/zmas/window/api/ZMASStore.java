/*
 * Bridge API over DiskStoreManager: set keeps the page's value under a key, get answers it in a
 * map under value, and remove deletes the key; each answers the page once the manager call
 * returns.
 */
package com.brivitro.framework.zmas.window.api;

import com.brivitro.framework.zmas.window.ZMASWindowApiCallBack;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowApi;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowMethod;
import com.brivitro.framework.zmas.window.api.store.DiskStoreManager;
import com.brivitro.framework.zmas.window.request.ZMASWindowRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 本地存储: a page's values kept on the device by key (DiskStoreManager), read back by any page.
 */
@ZMASWindowApi(name = "ZMStore")
public class ZMASStore {

    @ZMASWindowMethod(name = "set")
    public void setStore(ZMASWindowRequest<Map<String, Object>> windowRequest, ZMASWindowApiCallBack<Object> back) {
        // The key goes through String.valueOf, so a missing key is kept under the string "null";
        // the value is handed over as the page sent it.
        DiskStoreManager.getInstance().set(String.valueOf(windowRequest.getParams().get("key")), windowRequest.getParams().get("value"));
        back.onCall(null);
    }

    /**
     * Answers the key's value, null when nothing is kept under it.
     */
    @ZMASWindowMethod(name = "get")
    public void getStore(ZMASWindowRequest<Map<String, Object>> windowRequest, ZMASWindowApiCallBack<Map<String, Object>> back) {
        // A HashMap, so a null value is kept and the page gets the value key present but null.
        Map<String, Object> result = new HashMap<>();
        result.put("value", DiskStoreManager.getInstance().get(String.valueOf(windowRequest.getParams().get("key"))));
        back.onCall(result);
    }

    @ZMASWindowMethod(name = "remove")
    public void removeStore(ZMASWindowRequest<Map<String, Object>> windowRequest, ZMASWindowApiCallBack<Object> back) {
        DiskStoreManager.getInstance().remove(String.valueOf(windowRequest.getParams().get("key")));
        back.onCall(null);
    }
}

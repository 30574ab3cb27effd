/*
 * Holds one call's params, jsContext, callbackId and method name, filled from a map by parse. A
 * null map throws, a missing key leaves its field unchanged, and a non-String value under
 * callbackId or method throws ClassCastException. The manager looks up the API by method and
 * passes params and jsContext into the request it builds.
 */
package com.brivitro.framework.zmas.window.data;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * 请求数据的bean
 */
public class ZMASWindowRequestBean {

    public Object params;
    public Object jsContext;
    public String callbackId;
    public String method;

    public void parse(Map<String, Object> map) throws Throwable {
        if(map==null) throw new Throwable("parse map is null");
        if(map.containsKey("params")){
            params = map.get("params");
        }
        if(map.containsKey("jsContext")){
            jsContext = map.get("jsContext");
        }
        if(map.containsKey("callbackId")){
            callbackId = (String) map.get("callbackId");
        }
        if(map.containsKey("method")){
            method = (String) map.get("method");
        }
    }

    @NonNull
    @Override
    public String toString() {
        return "ZMASContext{" +
                "params=" + params +
                ", jsContext=" + jsContext +
                ", callbackId='" + callbackId + '\'' +
                ", method='" + method + '\'' +
                '}';
    }
}

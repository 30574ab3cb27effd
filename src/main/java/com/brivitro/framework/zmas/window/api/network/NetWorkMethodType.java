package com.brivitro.framework.zmas.window.api.network;

/** ZMNetwork.request's methods: a query, a JSON body, or a form (with files under "_file"). */
public enum NetWorkMethodType {
    GET("GET"),
    POST("POST"),
    FORM("FORM");

    private final String value;

    NetWorkMethodType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

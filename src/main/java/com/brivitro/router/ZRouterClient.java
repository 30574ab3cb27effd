package com.brivitro.router;

import java.util.HashMap;
import java.util.Map;

/** What a caller hands to the route it opens beside the link: objects such as a callback. */
public final class ZRouterClient {

    private final Map<String, Object> params;

    private final String[] callBackMethods;

    private ZRouterClient(Map<String, Object> params, String[] callBackMethods) {
        this.params = params;
        this.callBackMethods = callBackMethods;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    /** The names of the caller's methods (RouterActivityCallBack) that the opened screen may call back. */
    public String[] getCallBackMethods() {
        return callBackMethods;
    }

    public static final class Builder {
        private Map<String, Object> params = new HashMap<>();
        private String[] callBackMethods;

        public Builder params(Map<String, Object> params) {
            this.params = params;
            return this;
        }

        public Builder callBackMethods(String... callBackMethods) {
            this.callBackMethods = callBackMethods;
            return this;
        }

        public ZRouterClient build() {
            return new ZRouterClient(params, callBackMethods);
        }
    }
}

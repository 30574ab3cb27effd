package com.brivitro.router;

import java.util.HashMap;
import java.util.Map;

/** What a caller hands to the route it opens beside the link: objects such as a callback. */
public final class ZRouterClient {

    private final Map<String, Object> params;

    private ZRouterClient(Map<String, Object> params) {
        this.params = params;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public static final class Builder {
        private Map<String, Object> params = new HashMap<>();

        public Builder params(Map<String, Object> params) {
            this.params = params;
            return this;
        }

        public ZRouterClient build() {
            return new ZRouterClient(params);
        }
    }
}

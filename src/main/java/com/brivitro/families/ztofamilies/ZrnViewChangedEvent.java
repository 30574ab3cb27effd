package com.brivitro.families.ztofamilies;

import java.util.Map;

/** A change that a React Native page asks of its native host, posted on the app's event bus. */
public class ZrnViewChangedEvent {

    private final ZrnEventType type;
    private final Map<String, Object> params;

    public ZrnViewChangedEvent(ZrnEventType type, Map<String, Object> params) {
        this.type = type;
        this.params = params;
    }

    public ZrnEventType getType() {
        return type;
    }

    public Map<String, Object> getParams() {
        return params;
    }
}

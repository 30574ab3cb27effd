package com.brivitro.framework.zrn.cache;

import java.util.Map;

/**
 * What the bundle version queries send for the signed-in user: the user's code and the tags that
 * pick a bundle's grey release, and the least time between two batch queries (0: none).
 */
public final class LegoJSBundleManager {

    private static final LegoJSBundleManager INSTANCE = new LegoJSBundleManager();

    private String userCode;
    private Map<String, Object> tag;
    private long intervalTime;

    private LegoJSBundleManager() {
    }

    public static LegoJSBundleManager getInstance() {
        return INSTANCE;
    }

    public String getUserCode() {
        return userCode;
    }

    public Map<String, Object> getTag() {
        return tag;
    }

    public long getIntervalTime() {
        return intervalTime;
    }
}

package com.brivitro.framework.zrn.cache;

import android.content.Context;

import java.util.Map;

/**
 * What the bundle version queries send for the signed-in user: the user's code and the tags that
 * pick a bundle's grey release, and the least time between two batch queries (0: none); the RN
 * environment and the user's id and site that the container's entry sets.
 */
public final class LegoJSBundleManager {

    private static final LegoJSBundleManager INSTANCE = new LegoJSBundleManager();

    private String userCode;
    private Map<String, Object> tag;
    private long intervalTime;
    private int env;
    private boolean debug;
    private String userId;
    private String site;

    private LegoJSBundleManager() {
    }

    public static LegoJSBundleManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, int env, boolean debug) {
        this.env = env;
        this.debug = debug;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setSite(String site) {
        this.site = site;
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

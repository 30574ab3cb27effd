package com.brivitro.families.ztofamilies;

/**
 * The debug mode that the debug menu's scan switches on (ZDebugModuleActivity): the debug
 * portal's app key, type and environment.
 */
public final class DebugConfig {

    private static final DebugConfig INSTANCE = new DebugConfig();

    public volatile boolean debugEnabled;
    public volatile String appKey;
    public volatile String type;
    public volatile String env;

    public static DebugConfig getInstance() {
        return INSTANCE;
    }

    public void setDebugEnabled(boolean debugEnabled) {
        this.debugEnabled = debugEnabled;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setEnv(String env) {
        this.env = env;
    }
}

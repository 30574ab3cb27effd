package com.brivitro.families.ztofamilies;

import com.brivitro.framework.zmas.manager.ZMASManager;

/** The log switches, as the monitoring library's configuration sets them. */
public final class LogSwitchConfig {

    private static final LogSwitchConfig INSTANCE = new LogSwitchConfig();

    private LogSwitchConfig() {
    }

    public static LogSwitchConfig getInstance() {
        return INSTANCE;
    }

    /** Whether logs go to the realtime log. */
    public boolean isEnabled() {
        return ZMASManager.getInstance().isEnableCatLog();
    }

    public boolean isFileEnabled() {
        return ZMASManager.getInstance().isEnableFileLog();
    }
}

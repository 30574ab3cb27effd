package com.brivitro.framework.zmas.manager;

import android.app.Application;

import com.brivitro.framework.zmas.app.ApplicationManager;
import com.brivitro.framework.zmas.config.ZMASConfigManager;
import com.brivitro.framework.zmas.core.log.IZMLogger;
import com.brivitro.framework.zmas.core.log.ZMLogger;
import com.brivitro.framework.zmas.logger.FileLogManager;

/**
 * The monitoring library's (ZMAS) state: enabled once the app's start has set it up with its
 * application, the user and station that its requests are tagged with (none known to it here),
 * its logger, and its switches (its configuration's).
 */
public final class ZMASManager {

    public static final IZMLogger logger = new ZMLogger();

    private static final ZMASManager INSTANCE = new ZMASManager();

    private volatile boolean enable;
    private String userId;
    private String userCode;
    private String siteCode;
    private String userName;
    private String appKey;
    private String channelName;
    private String clientLocation;

    private ZMASManager() {
    }

    public static ZMASManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        ApplicationManager.getInstance().init(application);
        enable = true;
        // the log files kept past their time are swept at each start
        FileLogManager.getInstance().init();
    }

    /** Whether the monitoring records are kept and uploaded, as the library's configuration says. */
    public boolean isEnableCat() {
        return enable && ZMASConfigManager.getInstance().enable() && ZMASConfigManager.getInstance().catEnable();
    }

    /** Whether logs go to the realtime log (uploaded with the records). */
    public boolean isEnableCatLog() {
        return enable && ZMASConfigManager.getInstance().logEnable() && ZMASConfigManager.getInstance().logCatEnable();
    }

    /** Whether logs are written to the log files. */
    public boolean isEnableFileLog() {
        return enable && ZMASConfigManager.getInstance().logEnable() && ZMASConfigManager.getInstance().logFileEnable();
    }

    public String getUserName() {
        return userName;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getClientLocation() {
        return clientLocation;
    }

    public boolean isEnable() {
        return enable;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getSiteCode() {
        return siteCode;
    }
}

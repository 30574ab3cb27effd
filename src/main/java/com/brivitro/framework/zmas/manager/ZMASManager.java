package com.brivitro.framework.zmas.manager;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.brivitro.framework.zmas.app.ApplicationManager;
import com.brivitro.framework.zmas.cat.CatManager;
import com.brivitro.framework.zmas.config.ZMASConfigManager;
import com.brivitro.framework.zmas.core.log.IZMLogger;
import com.brivitro.framework.zmas.core.log.ZMLogger;
import com.brivitro.framework.zmas.crash.capture.ZCrashCapture;
import com.brivitro.framework.zmas.logger.FileLogManager;
import com.brivitro.framework.zmas.manager.task.ForegroundListener;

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
    private boolean release;
    private String zgpRnAppKey;

    private ZMASManager() {
    }

    public static ZMASManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        ApplicationManager.getInstance().init(application);
        CatManager.getInstance().setStartAppTime(System.currentTimeMillis());
        application.registerActivityLifecycleCallbacks(new ForegroundListener());
        enable = true;
        // the log files kept past their time are swept at each start
        FileLogManager.getInstance().init();
        // a crash is caught and kept from now on, and those kept at an earlier start are uploaded
        ZCrashCapture.getInstance().init(application, (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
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

    /** Whether the panel after a screenshot and its feedback page are offered. */
    public boolean isEnableFeedback() {
        return enable && ZMASConfigManager.getInstance().enable() && ZMASConfigManager.getInstance().feedbackEnable();
    }

    /** Whether the app reports to the release gateway; this build is not a release one. */
    public boolean isRelease() {
        return release;
    }

    /** The app's key on the RN bundle platform (ZGP); none is known to the library here. */
    public String getZgpRnAppKey() {
        return zgpRnAppKey;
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

package com.brivitro.framework.zmas.manager;

import android.app.Application;

import com.brivitro.framework.zmas.app.ApplicationManager;
import com.brivitro.framework.zmas.core.log.IZMLogger;
import com.brivitro.framework.zmas.core.log.ZMLogger;

/**
 * The monitoring library's (ZMAS) state: enabled once the app's start has set it up with its
 * application, the user and station that its requests are tagged with (none known to it here),
 * and its logger.
 */
public final class ZMASManager {

    public static final IZMLogger logger = new ZMLogger();

    private static final ZMASManager INSTANCE = new ZMASManager();

    private volatile boolean enable;
    private String userId;
    private String userCode;
    private String siteCode;

    private ZMASManager() {
    }

    public static ZMASManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        ApplicationManager.getInstance().init(application);
        enable = true;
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

package com.brivitro.families.ztofamilies;

import android.app.Activity;

/**
 * What a WeChat callback screen (libshare's WXHelperActivity) needs of the app that shares: the
 * WeChat app id it registered, and where a share's outcome goes.
 */
public interface ShareHelper {

    Config getConfig();

    void onShareResult(Activity activity, boolean success);

    /** The app's WeChat registration. */
    interface Config {
        String getAppId();
    }
}

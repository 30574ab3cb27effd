/*
 * Builds a user-agent string from the Android release, device model, a PDA or Android label chosen
 * by IOUtil.isPDA, and the app version name.
 */
package com.brivitro.sso.utils;

import android.os.Build;

public class UserAgentUtil {

    public static String getUserAgent() {
        boolean isPDA = IOUtil.isPDA();
        String device =
            isPDA ? "PDA" : "Android";
        return "Android:" + Build.VERSION.RELEASE
            + " ;"
            + Build.MODEL
            + " ;"
            + device
            + "; Version "
            + Utils.getVersionName(IOUtil.getAppContext());
    }
}

package com.brivitro.framework.zmas.base.util;

import android.os.Build;

/** The device facts that the monitoring library's requests carry. */
public final class DeviceUtil {

    private DeviceUtil() {
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}

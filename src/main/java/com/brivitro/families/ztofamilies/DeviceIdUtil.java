package com.brivitro.families.ztofamilies;

import android.content.Context;
import android.os.Build;

/** The device as an RN page is told of it: its id, model and Android version. */
public final class DeviceIdUtil {

    private DeviceIdUtil() {
    }

    public static String getDeviceId(Context context) {
        return DeviceUtil.getDeviceId();
    }

    public static String getDeviceName() {
        return Build.MODEL;
    }

    public static String getOsVersion(Context context) {
        return Build.VERSION.RELEASE;
    }
}

package com.brivitro.framework.zmas.base.util;

import android.app.Application;
import android.os.Build;
import android.provider.Settings;

import com.brivitro.framework.zmas.app.ApplicationManager;

/** The device facts that the monitoring library's requests carry. */
public final class DeviceUtil {

    private DeviceUtil() {
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /** The device's brand and model, such as "Xiaomi M2012K11AC". */
    public static String getBrandModel() {
        return Build.BRAND + " " + Build.MODEL;
    }

    /** The device's Android id, or "" before the library is set up. */
    public static String getDeviceId() {
        Application application = ApplicationManager.getInstance().getApplication();
        if (application == null) {
            return "";
        }
        String id = Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}

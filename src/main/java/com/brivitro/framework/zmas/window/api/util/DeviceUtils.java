/*
 * Static lookups of device facts: OS release and brand from Build, the secure Android id, the
 * screen's pixel size and px-to-dp conversion from the context's display metrics, and status-bar
 * and notch heights read through StatusBarUtils2 and NotchUtil.
 */
package com.brivitro.framework.zmas.window.api.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.brivitro.families.ztofamilies.NotchUtil;
import com.brivitro.families.ztofamilies.StatusBarUtils2;

/** The device's facts that ZMDevice.info reports. */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /** Android's id of the app on this device. */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The screen's width and height in pixels. */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Both values come from the resources' current display metrics, so width and height follow
        // the current orientation.
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    public static int getStatusHeight(Context context) {
        return StatusBarUtils2.getStatusBarHeight(context);
    }

    public static int px2dp(Context context, float px) {
        // Adding 0.5 before the cast rounds to the nearest whole dp for positive input: 75px at
        // density 2.0 gives 37.5 + 0.5 = 38, and 100px at density 3.0 gives 33.8, which truncates
        // to 33.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static boolean hasNotchInScreen(Activity activity) {
        // Any positive notch height counts as a notch; zero or a negative value gives false.
        return NotchUtil.getNotchHeight(activity) > 0;
    }
}

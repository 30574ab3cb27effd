/*
 * Static reads of device facts: build constants, the screen size and Android ID through the
 * context that AppInfo gives, the locale's language, storage sizes from StatFs, and a check for su
 * files. Each call reads afresh; nothing is cached.
 */
package com.brivitro.families.ztofamilies;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;

import java.io.File;
import java.util.Locale;

/** The device's facts that the debug tools' device page shows. */
public final class DeviceInfoUtils {

    private DeviceInfoUtils() {
    }

    private static Context context() {
        return AppInfo.getContext();
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getProduct() {
        return Build.PRODUCT;
    }

    public static String getRelease() {
        return Build.VERSION.RELEASE;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static int getScreenWidth() {
        // Pixels as the app's resources report them at the time of the call.
        return context().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return context().getResources().getDisplayMetrics().heightPixels;
    }

    public static String getCpuType() {
        // The first supported ABI is the device's preferred one; an empty list gives "".
        return Build.SUPPORTED_ABIS.length == 0 ? "" : Build.SUPPORTED_ABIS[0];
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getDeviceId() {
        return Settings.Secure.getString(context().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static long getRomTotalSize() {
        // Internal storage is measured on the data directory.
        return totalSize(Environment.getDataDirectory());
    }

    public static long getRomAvailableSize() {
        return availableSize(Environment.getDataDirectory());
    }

    public static boolean isSdCardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static long getSdTotalSize() {
        // Both external sizes are 0 when external storage is not mounted, without reading it.
        return isSdCardMounted() ? totalSize(Environment.getExternalStorageDirectory()) : 0;
    }

    public static long getSdAvailableSize() {
        return isSdCardMounted() ? availableSize(Environment.getExternalStorageDirectory()) : 0;
    }

    /** Whether an su binary is in one of the system's binary folders. */
    public static boolean isRooted() {
        // Only these four folders are checked; an su binary elsewhere is not seen.
        for (String folder : new String[]{"/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/"}) {
            if (new File(folder + "su").exists()) {
                return true;
            }
        }
        return false;
    }

    private static long totalSize(File folder) {
        StatFs stat = new StatFs(folder.getPath());
        // Bytes as block count times block size, e.g. 1,000,000 blocks of 4096 bytes give
        // 4,096,000,000; the long values keep large partitions from overflowing.
        return stat.getBlockCountLong() * stat.getBlockSizeLong();
    }

    private static long availableSize(File folder) {
        StatFs stat = new StatFs(folder.getPath());
        // Counts only blocks open to ordinary apps, which can be fewer than the free blocks.
        return stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
    }
}

/*
 * Gathers device facts for a crash record: the app version, ROM build, root state, RAM from
 * ActivityManager, and storage sizes from DeviceInfoUtils. Each getInstance call builds a new
 * object holding the application context. The RAM getters query ActivityManager afresh on every
 * call.
 */
package com.brivitro.framework.zmas.crash.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.brivitro.families.ztofamilies.DeviceInfoUtils;
import com.brivitro.framework.zmas.base.util.AppUtil;

/** The device's state at a crash: the app's version, its ROM, root, memory and storage (bytes). */
public final class DeviceUtils {

    private final Context context;

    private DeviceUtils(Context context) {
        this.context = context;
    }

    public static DeviceUtils getInstance(Context context) {
        // Keeping the application context, not the caller's, stops the object from holding on to a
        // finished activity.
        return new DeviceUtils(context.getApplicationContext());
    }

    public String getAppVersionName() {
        return AppUtil.getVersion();
    }

    /** The ROM's build name. */
    public static String getRomInfo() {
        return Build.DISPLAY;
    }

    public static boolean isRoot() {
        return DeviceInfoUtils.isRooted();
    }

    /**
     * Each call fills a new MemoryInfo, so available and total memory come from separate
     * snapshots.
     */
    private ActivityManager.MemoryInfo memoryInfo() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        return info;
    }

    public long getAvailableMemory() {
        return memoryInfo().availMem;
    }

    public long getTotalMemorySize() {
        return memoryInfo().totalMem;
    }

    public long getAvailableExternalMemorySize() {
        return DeviceInfoUtils.getSdAvailableSize();
    }

    public long getTotalExternalMemorySize() {
        return DeviceInfoUtils.getSdTotalSize();
    }

    public long getAvailableInternalMemorySize() {
        return DeviceInfoUtils.getRomAvailableSize();
    }

    public long getTotalInternalMemorySize() {
        return DeviceInfoUtils.getRomTotalSize();
    }
}

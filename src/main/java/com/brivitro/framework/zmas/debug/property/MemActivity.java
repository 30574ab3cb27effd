/*
 * Lists the device's total and free memory, the app's heap use and limit, and the low-memory flag,
 * with each size cut to whole MB.
 */
package com.brivitro.framework.zmas.debug.property;

import android.app.ActivityManager;
import android.content.Context;

/** The debug menu's memory page: the device's memory and the app's heap, in MB. */
public class MemActivity extends PropertyActivity {

    @Override
    protected String title() {
        return "内存";
    }

    @Override
    protected String read() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        Runtime runtime = Runtime.getRuntime();
        // App use is the heap the runtime has claimed minus its free part.
        return "系统总内存: " + mb(info.totalMem) + " MB\n"
                + "系统可用内存: " + mb(info.availMem) + " MB\n"
                + "应用已用内存: " + mb(runtime.totalMemory() - runtime.freeMemory()) + " MB\n"
                + "应用最大内存: " + mb(runtime.maxMemory()) + " MB\n"
                + "内存不足: " + (info.lowMemory ? "是" : "否");
    }

    private static long mb(long bytes) {
        // Integer division drops the remainder, so 3,221,225,471 bytes shows 3071.
        return bytes / (1024 * 1024);
    }
}

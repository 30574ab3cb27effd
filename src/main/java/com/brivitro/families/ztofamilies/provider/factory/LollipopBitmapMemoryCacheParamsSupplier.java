/*
 * Supplies the bitmap memory-cache limits for the Fresco image pipeline. The constructor looks up
 * ActivityManager once, and each get() call sizes the cache from the device's per-app memory class
 * through getCacheSize(). get() then picks the other four limits by API level.
 */
package com.brivitro.families.ztofamilies.provider.factory;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.common.internal.Supplier;

public class LollipopBitmapMemoryCacheParamsSupplier implements Supplier<MemoryCacheParams> {

    public ActivityManager activityManager;

    public LollipopBitmapMemoryCacheParamsSupplier(Context context) {
        activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }

    public final int getCacheSize() {
        // The memory class is reported in megabytes and is turned into bytes here, so every
        // threshold below compares bytes.
        int memoryClass = Math.min(activityManager.getMemoryClass() * 1024 * 1024, Integer.MAX_VALUE);

        if (memoryClass < 32 * 1024 * 1024) {
            return 4 * 1024 * 1024;
        } else if (memoryClass < 64 * 1024 * 1024) {
            return 6 * 1024 * 1024;
        } else if (Build.VERSION.SDK_INT <= 9) {
            return 8 * 1024 * 1024;
        } else {
            // Example: a 128 MB memory class is 134217728 bytes, and a quarter of that, 32 MB,
            // becomes the cache size. A 48 MB class falls into an earlier branch and gets 6 MB.
            return memoryClass / 4;
        }
    }
    @Override
    public MemoryCacheParams get() {
        // From API 21 on, the four limits after the cache size are all 1. Below it they are 256
        // and then Integer.MAX_VALUE for the remaining three.
        if (Build.VERSION.SDK_INT >= 21) {
            return new MemoryCacheParams(
                    getCacheSize(),
                    1,
                    1,
                    1,
                    1);
        } else {
            return new MemoryCacheParams(
                    getCacheSize(),
                    256,
                    Integer.MAX_VALUE,
                    Integer.MAX_VALUE,
                    Integer.MAX_VALUE);
        }
    }
}

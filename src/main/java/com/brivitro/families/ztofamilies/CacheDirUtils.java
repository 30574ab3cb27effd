package com.brivitro.families.ztofamilies;

import android.content.Context;

import java.io.File;

/** The app's cache folders by name, each under the logged-in account's own folder when asked. */
public final class CacheDirUtils {

    private CacheDirUtils() {
    }

    public static String getCacheDir(Context context, boolean perUser, String name) {
        File base = perUser ? new File(context.getCacheDir(), DeviceUtil.getAccountId()) : context.getCacheDir();
        return new File(base, name).getPath();
    }
}

/*
 * Reads the version name of the given context's package and returns "" when the package manager
 * cannot find it; getVersion does the same.
 */
package com.brivitro.families.ztofamilies;

import android.content.Context;
import android.content.pm.PackageManager;

/** The app's own version, read from its package. */
public final class AppUtils {
    private AppUtils() {
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getVersion(Context context) {
        return getVersionName(context);
    }
}

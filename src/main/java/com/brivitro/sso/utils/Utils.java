package com.brivitro.sso.utils;

import com.brivitro.families.ztofamilies.app.App;

/** The sign-on module's device helpers. */
public class Utils {

    /**
     * The device's id for the servers: apps may no longer read the IMEI, so it is the id that this
     * installation keeps (Uuid).
     */
    public static String getIMEIDeviceId() {
        return Uuid.getId(App.getAppContext());
    }

    /** The app's version name, empty when the package manager does not know it. */
    public static String getVersionName(android.content.Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The app's package name and version name, as "package/version" (the device fingerprint's header). */
    public static String getPkgNameAndVersion(android.content.Context context) {
        return context.getPackageName() + "/" + getVersionName(context);
    }
}

package com.brivitro.families.ztofamilies;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Holds the application context for code that has none at hand; the print library's
 * InitAppProvider sets it before Application.onCreate.
 */
public final class AppContextHolder {

    private static final AppContextHolder INSTANCE = new AppContextHolder();
    private static Context sContext;

    private AppContextHolder() {
    }

    public static AppContextHolder getInstance() {
        return INSTANCE;
    }

    public static void setApplicationContext(Context context) {
        if (context != null) {
            sContext = context.getApplicationContext();
        }
    }

    public static Application getApplication() {
        return (Application) sContext;
    }

    public Context getContext() {
        return sContext;
    }

    /** The app's version name, which the print records send as the client id. */
    public static String getClientId() {
        try {
            return sContext.getPackageManager().getPackageInfo(sContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}

package com.brivitro.families.ztofamilies;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import com.brivitro.families.ztofamilies.app.App;

/**
 * Holds the application context for code that has none at hand; the print library's
 * InitAppProvider sets it before Application.onCreate, and until then it is the App itself.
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
        return (Application) getInstance().getContext();
    }

    public Context getContext() {
        return sContext != null ? sContext : App.getInstance();
    }

    /** The app's version name, which the print records send as the client id. */
    public static String getClientId() {
        Context context = getInstance().getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}

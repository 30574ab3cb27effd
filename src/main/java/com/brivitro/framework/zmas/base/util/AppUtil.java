/*
 * Reads the host app's package name and version name from the Application held by
 * ApplicationManager, giving "" for either before init supplies one.
 */
package com.brivitro.framework.zmas.base.util;

import android.app.Application;
import android.content.pm.PackageManager;

import com.brivitro.framework.zmas.app.ApplicationManager;

/** The app that the monitoring library runs in. */
public final class AppUtil {

    private AppUtil() {
    }

    public static String getPackageName() {
        Application application = ApplicationManager.getInstance().getApplication();
        // Gives "" rather than null, so the result is never null.
        return application == null ? "" : application.getPackageName();
    }

    /** The app's version name, or "" when it is not known. */
    public static String getVersion() {
        Application application = ApplicationManager.getInstance().getApplication();
        if (application == null) {
            return "";
        }
        try {
            // versionName may be null when the manifest sets none; that and a missing package both
            // yield "".
            String version = application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionName;
            return version == null ? "" : version;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}

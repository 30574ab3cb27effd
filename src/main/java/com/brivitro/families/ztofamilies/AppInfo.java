/*
 * Gives static access to the app's package name, version, strings and colours, and hides the soft
 * keyboard for an activity, all through the context that AppContextHolder returns. Version reads
 * go through packageInfo, which turns a package the manager cannot find into null, so
 * getVersionName gives "" and getVersionCode gives 0 instead of throwing. release and
 * finishActivity each start with hideKeyboard, then clear focus or finish the activity.
 */
package com.brivitro.families.ztofamilies;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

/** The app's identity (package, version) and its resources, for code that has no context of its own. */
public final class AppInfo {

    private AppInfo() {
    }

    public static Context getContext() {
        return AppContextHolder.getInstance().getContext();
    }

    public static String getPackageName() {
        return getContext().getPackageName();
    }

    /**
     * The bundle id here is simply the package name.
     */
    public static String getBundleId() {
        return getPackageName();
    }

    public static String getVersionName() {
        PackageInfo info = packageInfo();
        return info == null ? "" : info.versionName;
    }

    public static long getVersionCode() {
        PackageInfo info = packageInfo();
        if (info == null) {
            return 0;
        }
        // getLongVersionCode exists only from API 28 (P); on older releases the int versionCode is
        // widened to long.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? info.getLongVersionCode() : info.versionCode;
    }

    private static PackageInfo packageInfo() {
        try {
            // Flags 0 is enough because only the version fields are read.
            return getContext().getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getString(int resId) {
        return getContext().getString(resId);
    }

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(getContext(), colorRes);
    }

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        // With no focused view, the decor view's window token is used, so the keyboard can still
        // be hidden for that window.
        View view = focus != null ? focus : activity.getWindow().getDecorView();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, and then nothing is hidden.
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideSoftInput(Activity activity) {
        hideKeyboard(activity);
    }

    /** Lets go of the keyboard of a closing page, so that the input method holds no view of it. */
    public static void release(Activity activity) {
        hideKeyboard(activity);
        // Focus is read again after hiding the keyboard, and clearing it leaves no focused view in
        // the closing page.
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            focus.clearFocus();
        }
    }

    public static void finishActivity(Activity activity) {
        // The keyboard is hidden while the activity's window still exists, and only then is the
        // activity finished.
        hideKeyboard(activity);
        activity.finish();
    }
}

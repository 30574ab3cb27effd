/*
 * Reaches the application's resources through the App singleton, so callers need no Context. It
 * works only once App.getInstance() returns the running application. The format-style helpers all
 * end in getString(resId, args), which fills the resource's format placeholders from args. Colors
 * and drawables go through ContextCompat against the application context.
 */
package com.brivitro.families.ztofamilies;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.brivitro.families.ztofamilies.app.App;

/**
 * The application's resources, for code that has no context at hand.
 */
public class ResourceUtils {

    public static Resources getResources() {
        return App.getInstance().getResources();
    }

    public static String getString(int resId) {
        return getResources().getString(resId);
    }

    /**
     * A call with no arguments after resId picks the single-argument getString, because Java
     * prefers a non-varargs overload.
     */
    public static String getString(int resId, Object... args) {
        return getResources().getString(resId, args);
    }

    public static String format(int resId, Object... args) {
        return getString(resId, args);
    }

    public static String getFormattedString(int resId, Object... args) {
        return getString(resId, args);
    }

    public static String formatString(int resId, Object... args) {
        return getString(resId, args);
    }

    public static String getStringRes(int resId) {
        return getString(resId);
    }

    public static String[] getStringArray(int resId) {
        return getResources().getStringArray(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(App.getInstance(), resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(App.getInstance(), resId);
    }
}

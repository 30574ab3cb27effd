/*
 * A thin forwarding layer in which most calls go to StatusBarHelper, with several names sharing
 * one behaviour, while full-screen hiding, the action bar shadow and the bar height are handled
 * here directly. Icon calls change only the light-status-bar flag, so they may follow any colour
 * call.
 */
package com.brivitro.families.ztofamilies;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

/** Status bar calls of the web and photo screens; the styles are StatusBarHelper's. */
public final class StatusBarUtils2 {

    private StatusBarUtils2() {
    }

    /**
     * Runs initWindow, then gives a transparent bar with content beneath it and dark icons.
     */
    public static void setup(Activity activity) {
        StatusBarHelper.setupStatusBar(activity);
    }

    public static void setTranslucent(Activity activity) {
        StatusBarHelper.setTransparent(activity);
    }

    public static void translucentStatusBar(Activity activity) {
        StatusBarHelper.setTransparent(activity);
    }

    public static void setImmersive(Activity activity) {
        StatusBarHelper.setTransparent(activity);
    }

    /** Dark icons, for light bars. */
    public static void setLight(Activity activity) {
        // False sets the light-status-bar flag, which draws dark icons, and below API 23
        // StatusBarHelper leaves the flags unchanged.
        StatusBarHelper.setLightIcons(activity, false);
    }

    public static void setLightStyle(Activity activity) {
        setLight(activity);
    }

    public static void setLightStatusBar(Activity activity) {
        setLight(activity);
    }

    public static void setStatusBarLightMode(Activity activity) {
        setLight(activity);
    }

    /** Light icons, for dark bars. */
    public static void setDark(Activity activity) {
        StatusBarHelper.setLightIcons(activity, true);
    }

    public static void setDarkStyle(Activity activity) {
        setDark(activity);
    }

    public static void setDarkStatusBar(Activity activity) {
        setDark(activity);
    }

    public static void setStatusBarDarkMode(Activity activity) {
        setDark(activity);
    }

    /** The bar in the colour of this colour resource. */
    public static void setStatusBarColor(Activity activity, int colorRes) {
        // The id is resolved to a colour first, then StatusBarHelper picks icons by luma, so a
        // resource resolving to white, or any fully transparent colour, gets dark icons.
        StatusBarHelper.setColor(activity, ContextCompat.getColor(activity, colorRes));
    }

    public static void hide(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void show(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /** Takes away the shadow under the action bar. */
    public static void clearShadow(Activity activity) {
        // Only an AppCompatActivity that has a support action bar is changed; other activities are
        // left as they are.
        if (activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null) {
            ((AppCompatActivity) activity).getSupportActionBar().setElevation(0);
        }
    }

    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the platform has no such dimen, so the height falls back to
        // 0 pixels.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}

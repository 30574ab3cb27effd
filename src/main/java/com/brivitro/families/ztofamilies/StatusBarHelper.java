package com.brivitro.families.ztofamilies;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar styles of the app's screens: a see-through bar that the content runs under, or a bar
 * of one colour; dark icons on light bars and light icons on dark ones.
 */
public final class StatusBarHelper {

    private StatusBarHelper() {
    }

    /** Lets the window colour the status bar itself. */
    public static void initWindow(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }

    /** The default bar: see-through, with dark icons. */
    public static void initStatusBar(Activity activity) {
        setTransparent(activity);
        setLightMode(activity);
    }

    public static void setupStatusBar(Activity activity) {
        initWindow(activity);
        initStatusBar(activity);
    }

    public static void setup(Activity activity) {
        setupStatusBar(activity);
    }

    public static void apply(Activity activity) {
        setupStatusBar(activity);
    }

    /** See-through bar, content drawn under it. */
    public static void setTransparent(Activity activity) {
        Window window = activity.getWindow();
        initWindow(activity);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void setTranslucent(Activity activity) {
        setTransparent(activity);
    }

    /** Dark icons, for light bars. */
    public static void setLightMode(Activity activity) {
        setLightIcons(activity, false);
    }

    /** The bar in this colour, with icons that stay readable on it. */
    public static void setColor(Activity activity, int color) {
        initWindow(activity);
        activity.getWindow().setStatusBarColor(color);
        setLightIcons(activity, isDark(color));
    }

    /** No status bar at all. */
    public static void setFullScreen(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    static boolean isDark(int color) {
        double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return Color.alpha(color) > 0 && luminance < 0.5;
    }

    static void setLightIcons(Activity activity, boolean lightIcons) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(lightIcons ? flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}

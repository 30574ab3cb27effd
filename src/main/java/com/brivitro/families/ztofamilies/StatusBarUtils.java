package com.brivitro.families.ztofamilies;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;

/** Status bar colour and icon mode of an activity. */
public class StatusBarUtils {

    /** Keeps a page's content below the status bar. */
    public static void fitContentView(View view) {
        if (view != null) {
            view.setFitsSystemWindows(true);
        }
    }

    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
    }

    public static void setColor(Activity activity, int color) {
        setStatusBarColor(activity, color);
    }

    /** The status bar's colour made translucent, with the content kept below the bar. */
    public static void setTranslucent(Activity activity) {
        int color = activity.getWindow().getStatusBarColor();
        setStatusBarColor(activity, Color.argb(TRANSLUCENT_ALPHA, Color.red(color), Color.green(color), Color.blue(color)));
        fitStatusBar(activity);
    }

    private static final int TRANSLUCENT_ALPHA = 112;

    /** A see-through status bar over the content. */
    public static void setTransparent(Activity activity) {
        setStatusBarColor(activity, Color.TRANSPARENT);
    }

    /** Keeps the screen's content below the status bar. */
    public static void fitStatusBar(Activity activity) {
        android.view.ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(true);
        }
    }

    /** Dark status bar icons, for a light bar. */
    public static void setLightMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Dark status bar icons, for a light bar. */
    public static void setStatusBarDarkFont(Activity activity) {
        setLightMode(activity);
    }

    /** Dark status bar icons, for a light bar. */
    public static void setDarkText(Activity activity) {
        setLightMode(activity);
    }

    /** Dark status bar icons, for a light bar. */
    public static void setLightStatusBar(Activity activity) {
        setLightMode(activity);
    }

    /** A white status bar with dark icons, the app's default. */
    public static void initStatusBar(Activity activity) {
        setStatusBarColor(activity, Color.WHITE);
        setLightMode(activity);
    }

    /**
     * The workbench's bar: transparent, with the page drawn beneath it (the page pads its header
     * by the bar's height) and light icons over the page's header.
     */
    public static void applyHomeStyle(Activity activity) {
        setStatusBarColor(activity, Color.TRANSPARENT);
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility((decor.getSystemUiVisibility() | HOME_FLAGS) & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Back from the workbench's bar to the app's default: content below a white bar. */
    public static void applyDefaultStyle(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~HOME_FLAGS);
        initStatusBar(activity);
    }

    private static final int HOME_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
}

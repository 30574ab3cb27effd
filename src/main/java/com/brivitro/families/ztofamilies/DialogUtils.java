package com.brivitro.families.ztofamilies;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

/**
 * Draws an activity under a transparent status bar, with an optional view moved below it, or tints
 * the status bar.
 */
public final class DialogUtils {
    private DialogUtils() {
    }

    public static void init(Activity activity, View offsetView) {
        show(activity, offsetView);
    }

    public static void show(Activity activity, View offsetView) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (offsetView != null) {
            int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
            offsetView.setPadding(offsetView.getPaddingLeft(), offsetView.getPaddingTop() + height,
                    offsetView.getPaddingRight(), offsetView.getPaddingBottom());
        }
    }

    /** Tints the status bar with the colour darkened by alpha: 0 keeps it, 255 makes it black. */
    public static void setStatusBarColor(Activity activity, int color, int alpha) {
        float keep = 1 - alpha / 255f;
        activity.getWindow().setStatusBarColor(Color.rgb((int) (Color.red(color) * keep + 0.5f),
                (int) (Color.green(color) * keep + 0.5f), (int) (Color.blue(color) * keep + 0.5f)));
    }
}

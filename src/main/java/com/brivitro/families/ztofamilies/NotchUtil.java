package com.brivitro.families.ztofamilies;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.WindowInsets;

/** The height of the screen's notch (its display cutout) at the top of an activity's window. */
public final class NotchUtil {

    private NotchUtil() {
    }

    /** In pixels; -1 when the window has no cutout, has no insets yet, or runs before Android 9. */
    public static int getNotchHeight(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return -1;
        }
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
        return cutout == null ? -1 : cutout.getSafeInsetTop();
    }
}

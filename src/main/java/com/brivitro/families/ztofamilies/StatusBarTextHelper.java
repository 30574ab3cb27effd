/*
 * Picks the status bar icon shade from the bar colour the window has at the moment of the call.
 */
package com.brivitro.families.ztofamilies;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

/** Dark status bar text on a light status bar, light text on a dark one. */
public final class StatusBarTextHelper {
    private StatusBarTextHelper() {
    }

    public static void update(Activity activity) {
        int color = activity.getWindow().getStatusBarColor();
        // Weighted luma with alpha ignored: white gives 1.0 and sets the flag for dark icons,
        // while transparent black gives 0 and clears it, as does exactly 0.5.
        double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (luminance > 0.5) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}

/*
 * Converts density-independent units to pixels and reads the screen width.
 */
package com.brivitro.framework.zmas.base.util;

import android.content.Context;
import android.content.res.Resources;

/** Screen measures in pixels. */
public class ScreenUtil {

    public static int dp2px(Context context, float dp) {
        // Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5, which becomes 28.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}

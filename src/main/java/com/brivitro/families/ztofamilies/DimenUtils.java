package com.brivitro.families.ztofamilies;

import android.content.res.Resources;

/** Sizes in pixels on this screen. */
public final class DimenUtils {

    private DimenUtils() {
    }

    public static int dp(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}

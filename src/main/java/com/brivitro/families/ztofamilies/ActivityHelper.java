package com.brivitro.families.ztofamilies;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

/**
 * Window styles of the app's screens.
 */
public final class ActivityHelper {

    private ActivityHelper() {
    }

    /**
     * A pop-up page lays over the screen under it: its window draws no background of its own.
     */
    public static void applyWindowStyle(Activity activity) {
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}

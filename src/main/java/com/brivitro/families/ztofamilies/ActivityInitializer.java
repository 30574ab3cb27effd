package com.brivitro.families.ztofamilies;

import android.app.Activity;
import android.view.WindowManager;

/** Sets up the H5 container's window: the page resizes above the soft keyboard, so its inputs stay in view. */
public final class ActivityInitializer {
    private ActivityInitializer() {
    }

    public static void init(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}

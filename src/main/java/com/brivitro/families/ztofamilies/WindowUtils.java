package com.brivitro.families.ztofamilies;

import android.app.Activity;
import android.view.WindowManager;

/** A page's window. */
public final class WindowUtils {

    private WindowUtils() {
    }

    /** Hides the status bar over the page. */
    public static void setFullScreen(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}

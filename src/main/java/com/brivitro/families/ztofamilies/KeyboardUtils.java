package com.brivitro.families.ztofamilies;

import android.app.Activity;

/** Hides the soft keyboard of an activity. */
public final class KeyboardUtils {
    private KeyboardUtils() {
    }

    public static void hideKeyboard(Activity activity) {
        KeyboardUtil.hide(activity);
    }
}

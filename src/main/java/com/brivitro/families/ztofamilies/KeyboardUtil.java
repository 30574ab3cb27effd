/*
 * Hides the soft keyboard for an activity's focused view. A null activity, or one with no focused
 * view, does nothing.
 */
package com.brivitro.families.ztofamilies;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Hides the soft keyboard. */
public final class KeyboardUtil {
    private KeyboardUtil() {
    }

    public static void hide(Activity activity) {
        View focus = activity == null ? null : activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}

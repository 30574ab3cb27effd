/*
 * Colours an activity's status bar. Tinting is off until setStatusBarTintEnabled(true) is called,
 * and setStatusBarTint does nothing before that.
 */
package com.brivitro.families.ztofamilies;

import android.app.Activity;
import android.view.WindowManager;

/** Tints an activity's status bar. */
public class ActivityStyler {

    public final Activity activity;
    public boolean tintEnabled;

    public ActivityStyler(Activity activity) {
        this.activity = activity;
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        this.tintEnabled = enabled;
    }

    /**
     * The translucent-status flag must be cleared and system-bar background drawing enabled, or
     * Android ignores setStatusBarColor.
     */
    public void setStatusBarTint(int color) {
        if (!tintEnabled) {
            return;
        }
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
    }
}

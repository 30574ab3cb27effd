package com.brivitro.families.ztofamilies;

import android.app.Activity;

import androidx.core.content.ContextCompat;

/** Tints an activity's status bar. */
public class ActivityStyler {

    private final Activity activity;
    private boolean tintEnabled;

    public ActivityStyler(Activity activity) {
        this.activity = activity;
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        tintEnabled = enabled;
    }

    /** Tints the status bar with a colour resource. */
    public void setStatusBarTint(int colorRes) {
        if (tintEnabled) {
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        }
    }
}

package com.brivitro.families.ztofamilies;

import android.app.Activity;

/** Asks the user for runtime permissions on behalf of an activity. */
public class PermissionRequester {

    public final Activity activity;

    public PermissionRequester(Activity activity) {
        this.activity = activity;
    }
}

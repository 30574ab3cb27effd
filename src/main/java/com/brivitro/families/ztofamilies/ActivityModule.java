package com.brivitro.families.ztofamilies;

import android.app.Activity;

/** What an activity component provides from its activity: the activity and its fragment host. */
public class ActivityModule {

    public final Activity activity;
    public final FragmentHost host;

    public ActivityModule(Activity activity) {
        this(activity, activity instanceof FragmentHost ? (FragmentHost) activity : null);
    }

    public ActivityModule(Activity activity, FragmentHost host) {
        this.activity = activity;
        this.host = host;
    }
}

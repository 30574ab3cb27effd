package com.brivitro.families.ztofamilies;

import android.app.Activity;

/** What an activity's component provides: the activity and the view that its presenter serves. */
public class ActivityModule {

    public final Activity activity;
    public final Object view;

    public ActivityModule(Activity activity, Object view) {
        this.activity = activity;
        this.view = view;
    }

    /** An activity that is its own presenter's view. */
    public ActivityModule(Activity activity) {
        this(activity, activity);
    }
}

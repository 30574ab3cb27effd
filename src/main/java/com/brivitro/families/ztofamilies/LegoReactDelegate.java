package com.brivitro.families.ztofamilies;

import android.app.Activity;

import com.facebook.react.ReactActivityDelegate;

/** The older RN container's delegate for its page's main component. */
public class LegoReactDelegate extends ReactActivityDelegate {

    public LegoReactDelegate(Activity activity, String mainComponentName) {
        super(activity, mainComponentName);
    }
}

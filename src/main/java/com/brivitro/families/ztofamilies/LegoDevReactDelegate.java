package com.brivitro.families.ztofamilies;

import android.app.Activity;

/** The dev container's delegate: its page's main component, loaded from the developer's bundle link. */
public class LegoDevReactDelegate extends LegoReactDelegate {

    public LegoDevReactDelegate(Activity activity, String mainComponentName) {
        super(activity, mainComponentName);
    }
}

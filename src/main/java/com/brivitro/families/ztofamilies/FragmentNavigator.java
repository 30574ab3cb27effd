package com.brivitro.families.ztofamilies;

import com.brivitro.router.ZRouter;

/** Opens a screen that is a fragment, by its tag, in the settings screen that hosts it. */
public class FragmentNavigator {

    public static final String SETTING_HOST = "kdcs://zrn/main/setting/activity";

    public void navigateTo(String tag) {
        if (!ZRouter.open(SETTING_HOST + "?fragName=" + tag)) {
            Logger.e("FragmentNavigator", "no screen for " + tag);
        }
    }

    public void navigate(String tag) {
        navigateTo(tag);
    }
}

package com.brivitro.families.ztofamilies;

import android.os.Bundle;

import com.brivitro.router.ZRouter;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens a screen that is a fragment, by its tag, in the settings screen that hosts it; and a screen
 * by its route path.
 */
public class FragmentNavigator {

    public static final String SETTING_HOST = "kdcs://zrn/main/setting/activity";

    /** The activities that the route paths name. */
    static final Map<String, String> ROUTES = new HashMap<>();

    static {
        ROUTES.put("/settings/help_center/activity", "com.brivitro.families.ztofamilies.business.setting.ui.HelpCenterActivity");
        ROUTES.put("/activity/main/activity", ActivityFragmentFactory.HOST);
    }

    public void openFragment(String tag) {
        navigateTo(tag);
    }

    /** Opens the screen of the route path. */
    public void navigate(String path) {
        navigate(path, null, null);
    }

    /** Opens the screen of the route path with one string extra (say, the page's fragName). */
    public void navigate(String path, String key, String value) {
        String activity = ROUTES.get(path);
        if (activity == null) {
            Logger.e("FragmentNavigator", "no screen for " + path);
            return;
        }
        Bundle extras = new Bundle();
        if (key != null) {
            extras.putString(key, value);
        }
        FragmentFactory.openHost(activity, extras.getString("fragName"), extras);
    }

    public void navigateTo(String tag) {
        if (!ZRouter.open(SETTING_HOST + "?fragName=" + tag)) {
            Logger.e("FragmentNavigator", "no screen for " + tag);
        }
    }
}

package com.brivitro.families.ztofamilies;

import android.content.res.Configuration;

import com.brivitro.families.ztofamilies.app.App;

/** What the device the app runs on has. */
public final class DeviceUtil2 {

    private DeviceUtil2() {
    }

    /** The soft keyboard is wanted only on a device without keys of its own. */
    public static boolean needShowKeyboard() {
        return App.getInstance().getResources().getConfiguration().keyboard == Configuration.KEYBOARD_NOKEYS;
    }
}

package com.brivitro.families.ztofamilies;

import android.content.res.Configuration;
import android.view.KeyEvent;

import com.brivitro.families.ztofamilies.app.App;


/** What kind of device the app runs on, and key checks. */
public final class DeviceUtil2 {

    private DeviceUtil2() {
    }

    /**
     * A handheld terminal with a built-in scanner: a model that the scanner layer
     * (com.brivitro.scannerutill.DeviceManagerMy) knows. That layer and its vendors' scanners are
     * out of this build, so no device counts as one.
     */
    public static boolean isPda() {
        return false;
    }

    /** A large screen (sw600dp and up). */
    public static boolean isTablet() {
        int layout = App.getAppContext().getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;
        return layout >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isPad() {
        return isTablet();
    }

    public static boolean isEnterKey(KeyEvent event) {
        return event != null && event.getAction() == KeyEvent.ACTION_UP
                && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER || event.getKeyCode() == KeyEvent.KEYCODE_NUMPAD_ENTER);
    }

    /** The soft keyboard is wanted only on a device without keys of its own. */
    public static boolean needShowKeyboard() {
        return App.getInstance().getResources().getConfiguration().keyboard == Configuration.KEYBOARD_NOKEYS;
    }
}

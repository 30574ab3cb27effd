package com.brivitro.families.ztofamilies;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.InputDevice;

/**
 * Switches that choose between the app's ways of doing a job. This build opens its own native
 * screens rather than the React Native and mini-app pages, and runs the full (not the simple or
 * compact) screens.
 */
public final class AppSettings {

    private AppSettings() {
    }

    /** Whether the home page opens React Native pages instead of its native screens. */
    public static boolean isZrnEnabled() {
        return false;
    }

    /** Whether sending opens the mini-app page instead of the native send screen. */
    public static boolean isSendEnabled() {
        return false;
    }

    public static boolean isSimpleMode() {
        return false;
    }

    public static boolean isCompactMode() {
        return false;
    }

    /** Whether this device is a TX PDA with its built-in scanner; this build carries no such device's SDK. */
    public static boolean isTxPda() {
        return false;
    }

    /** A scanner gun is an external keyboard; true while one is attached. */
    public static boolean isGunConnected() {
        for (int id : InputDevice.getDeviceIds()) {
            InputDevice device = InputDevice.getDevice(id);
            if (device != null && !device.isVirtual()
                    && (device.getSources() & InputDevice.SOURCE_KEYBOARD) == InputDevice.SOURCE_KEYBOARD
                    && device.getKeyboardType() == InputDevice.KEYBOARD_TYPE_ALPHABETIC
                    && (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || device.isExternal())) {
                return true;
            }
        }
        return false;
    }

    /** Background uploads run only while the device is online. */
    public static boolean isConditionMet() {
        Context context = AppContextHolder.getInstance().getContext();
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}

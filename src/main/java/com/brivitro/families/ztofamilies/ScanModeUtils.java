package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.CurrentUserInfo;

/** The inbound page's scan settings and who scans. */
public final class ScanModeUtils {

    /** The quick inbound setting: no picture of the label is kept. */
    public static final String KEY_FAST_MODE = "inbound_fast_mode";

    private ScanModeUtils() {
    }

    public static boolean isFastMode() {
        return SpHelper2.getBoolean(KEY_FAST_MODE, false);
    }

    /** Whether the device scans with its own scanner (a PDA). */
    public static boolean isEnabled() {
        return DeviceUtil2.isPda();
    }

    /** The logged-in operator's id, which keeps the per-operator settings apart. */
    public static String getUserId() {
        CurrentUserInfo user = UserManager.getInstance().getUserInfo();
        return user == null ? "" : String.valueOf(user.getId());
    }

    /** Where the parcel was taken in: the location service is not part of this build, so none. */
    public static String getLocation() {
        return "";
    }
}

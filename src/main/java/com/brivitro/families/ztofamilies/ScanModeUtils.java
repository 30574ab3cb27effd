package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.CurrentUserInfo;

/** The inbound page's scan settings and who scans. */
public final class ScanModeUtils {

    /** The quick inbound setting: no picture of the label is kept. */
    public static final String KEY_FAST_MODE = "inbound_fast_mode";

    private ScanModeUtils() {
    }

    public static boolean isFastMode() {
        return SpHelper.getBoolean(KEY_FAST_MODE, false);
    }

    /** Whether the camera scans (no PDA scanner). */
    public static boolean isCameraMode() {
        return !isEnabled();
    }

    /** Whether a waybill's picture may be kept (not in the quick mode, which keeps none). */
    public static boolean isPictureEnabled() {
        return !isFastMode();
    }

    /** Whether the operator is a clerk of the station rather than its manager. */
    public static boolean isSubAccount() {
        CurrentUserInfo user = UserManager.getInstance().getCurrentUser();
        return user != null && !user.isStoreManager();
    }

    /** The packing order and grid number that a batch is taken in with: none set here. */
    public static String getPackOrder() {
        return SpHelper.getString("inbound_pack_order", "");
    }

    public static String getGridNo() {
        return SpHelper.getString("inbound_grid_no", "");
    }

    /** Whether the device scans with its own scanner (a PDA). */
    public static boolean isEnabled() {
        return DeviceUtil.isPda();
    }

    /** The logged-in operator's id, which keeps the per-operator settings apart: its account, as the settings pages key them. */
    public static String getUserId() {
        return DeviceUtil.getAccountId();
    }

    /** Where the parcel was taken in: the location service is not part of this build, so none. */
    public static String getLocation() {
        return "";
    }
}

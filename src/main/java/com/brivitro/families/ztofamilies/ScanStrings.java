package com.brivitro.families.ztofamilies;

/** The texts of the monitoring library's scan permission dialog (the same as its window API's). */
public final class ScanStrings {
    public static final int str_zscan_tip = R.string.str_zmas_tip;
    public static final int str_zscan_permission_message = R.string.str_zmas_permission_message;
    public static final int str_zscan_cancel = R.string.str_zmas_cancel;
    public static final int str_zscan_permission_apply = R.string.str_zmas_permission_apply;

    private ScanStrings() {
    }
}

package com.brivitro.families.ztofamilies;

/** The flash and print status icons of the scanner's finder overlay. */
public final class DrawableRes {
    public static final int icon_flash_close = R.drawable.icon_flash_close;
    public static final int icon_flash_open = R.drawable.icon_flash_open;
    public static final int scan_ic_print_status_success = R.drawable.scan_ic_print_status_success;
    public static final int scanner_ic_print_status_fail = R.drawable.scanner_ic_print_status_fail;

    private DrawableRes() {
    }
}

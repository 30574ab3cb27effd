package com.brivitro.families.ztofamilies;

/** The center line and photo mode backgrounds of the scanner's finder overlay. */
public final class ScannerDrawableRes {
    public static final int scanner_center_hint_line = R.drawable.scanner_center_hint_line;
    public static final int scanner_center_hint_line_stroke = R.drawable.scanner_center_hint_line_stroke;
    public static final int scanner_take_mode_close = R.drawable.scanner_take_mode_close;
    public static final int scanner_take_mode_open = R.drawable.scanner_take_mode_open;

    private ScannerDrawableRes() {
    }
}

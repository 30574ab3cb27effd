package com.brivitro.families.ztofamilies;

/** The layouts of the scanner's finder overlay. */
public final class LayoutRes {
    public static final int layout_view_find = R.layout.layout_view_find;

    private LayoutRes() {
    }
}

package com.brivitro.families.ztofamilies;

/** The layouts that views and bindings inflate by name. */
public final class LayoutIds {
    public static final int view_play_window = R.layout.view_play_window;

    private LayoutIds() {
    }
}

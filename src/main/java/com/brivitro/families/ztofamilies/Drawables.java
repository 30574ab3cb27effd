package com.brivitro.families.ztofamilies;

/** Drawables that the dialogs set by code. */
public final class Drawables {

    /** The background of a dialog's only bottom button. */
    public static final int bg_dialog_bottom_selector_only = R.drawable.bg_dialog_bottom_selector_only;

    private Drawables() {
    }
}

package com.brivitro.families.ztofamilies;

import android.view.View;

/** Opens and closes the soft keyboard for a view, with the view's own context. */
public class KeyboardUtils2 {

    public static void showKeyboard(View view) {
        KeyboardUtils.showKeyboard(view, view.getContext());
    }

    public static void hideKeyboard(View view) {
        KeyboardUtils.hideKeyboard(view, view.getContext());
    }
}

package com.brivitro.families.ztofamilies;

import android.view.View;

/** Opens and closes the soft keyboard for a view, with the view's own context, and tells whether it shows. */
public class KeyboardUtils2 {

    public static void show(View view, android.content.Context context) {
        showKeyboard(view);
    }

    public static void hide(View view) {
        hideKeyboard(view);
    }

    public static void showKeyboard(View view) {
        KeyboardUtils.showKeyboard(view, view.getContext());
    }

    public static void hideKeyboard(View view) {
        KeyboardUtils.hideKeyboard(view, view.getContext());
    }

    /** Whether the soft keyboard is open on the view's window (it covers part of the window's root). */
    public static boolean isKeyboardShown(View view) {
        View root = view.getRootView();
        android.graphics.Rect visible = new android.graphics.Rect();
        root.getWindowVisibleDisplayFrame(visible);
        return root.getHeight() - visible.bottom > root.getResources().getDisplayMetrics().density * 100;
    }

    /** Closes the soft keyboard that the view's window shows, if the view is there. */
    public static void hideSoftInput(View view) {
        if (view != null) {
            hideKeyboard(view);
        }
    }
}

package com.brivitro.families.ztofamilies;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard opens or closes: the visible part of the root view shrinks by more
 * than a quarter of its height while the keyboard is open.
 */
public class KeyboardWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface OnKeyboardChangeListener {
        void onKeyboardShown(int keyboardHeight);

        void onKeyboardHidden();
    }

    public final View rootView;
    public OnKeyboardChangeListener listener;
    public boolean shown;

    public KeyboardWatcher(View rootView) {
        this.rootView = rootView;
        if (rootView != null) {
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }
    }

    public void setListener(OnKeyboardChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int height = rootView.getRootView().getHeight();
        int keyboard = height - visible.bottom;
        boolean open = keyboard > height / 4;
        if (open != shown && listener != null) {
            shown = open;
            if (open) {
                listener.onKeyboardShown(keyboard);
            } else {
                listener.onKeyboardHidden();
            }
        }
    }
}

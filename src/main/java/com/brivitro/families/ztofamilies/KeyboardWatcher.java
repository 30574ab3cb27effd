package com.brivitro.families.ztofamilies;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells a listener when the soft keyboard appears or goes: a keyboard is taken to be shown when
 * the visible part of the window is more than a quarter shorter than the root view.
 */
public class KeyboardWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface OnKeyboardChangeListener {
        void onKeyboardShown(int keyboardHeight);

        void onKeyboardHidden();
    }

    private final View root;
    private OnKeyboardChangeListener listener;
    private boolean shown;

    public KeyboardWatcher(View root) {
        this.root = root;
        root.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setListener(OnKeyboardChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int height = root.getRootView().getHeight() - visible.height();
        boolean nowShown = height > root.getRootView().getHeight() / 4;
        if (nowShown != shown && listener != null) {
            shown = nowShown;
            if (shown) {
                listener.onKeyboardShown(height);
            } else {
                listener.onKeyboardHidden();
            }
        }
    }
}

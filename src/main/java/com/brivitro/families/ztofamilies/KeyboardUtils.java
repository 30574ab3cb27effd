package com.brivitro.families.ztofamilies;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

/** Opens and closes the soft keyboard, and tells whether it shows. */
public class KeyboardUtils {

    public static void showKeyboard(View view, Context context) {
        view.requestFocus();
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideKeyboard(View view, Context context) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(View view) {
        showKeyboard(view, view.getContext());
    }

    public static void hideKeyboard(View view) {
        hideKeyboard(view, view.getContext());
    }

    public static void hide(Activity activity) {
        hideKeyboard(activity);
    }

    public static void showSoftInput(View view) {
        showKeyboard(view, view.getContext());
    }

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        hideKeyboard(focus != null ? focus : activity.getWindow().getDecorView(), activity);
    }

    public static void show(View view, Context context) {
        showKeyboard(view);
    }

    public static void hide(View view) {
        hideKeyboard(view);
    }

    /** Whether the soft keyboard is open on the view's window (it covers part of the window's root). */
    public static boolean isKeyboardShown(View view) {
        View root = view.getRootView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        return root.getHeight() - visible.bottom > root.getResources().getDisplayMetrics().density * 100;
    }

    /** Closes the soft keyboard that the view's window shows, if the view is there. */
    public static void hideSoftInput(View view) {
        if (view != null) {
            hideKeyboard(view);
        }
    }

    /** Hears the soft keyboard open (true) and close (false). */
    public interface KeyboardListener {
        void onKeyboardChanged(boolean shown);
    }

    /**
     * Tells the listener each time the keyboard opens or closes over this root view (it then
     * leaves less than four fifths of the root's height visible); returns the layout listener to
     * remove later.
     */
    public static ViewTreeObserver.OnGlobalLayoutListener addKeyboardListener(View root, KeyboardListener listener) {
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            boolean shown;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                root.getWindowVisibleDisplayFrame(visible);
                boolean nowShown = root.getRootView().getHeight() > 0
                        && visible.height() < root.getRootView().getHeight() * 4 / 5;
                if (nowShown != shown) {
                    shown = nowShown;
                    listener.onKeyboardChanged(nowShown);
                }
            }
        };
        root.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        return layoutListener;
    }

    public static void removeKeyboardListener(View root, ViewTreeObserver.OnGlobalLayoutListener listener) {
        root.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }
}

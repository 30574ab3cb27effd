/*
 * Wraps a PopupWindow built by PopupWindowBuilder. The builder collects the content view, size,
 * touch flags and dismiss listener, and create() applies them to a new PopupWindow. The wrapper
 * then only shows the window below an anchor or dismisses it.
 */
package com.brivitro.families.ztofamilies.res.widget.popWindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

/** A popup window that its builder makes from a content view, a size and a dismiss listener. */
public class CustomPopWindow {

    private final PopupWindow popupWindow;

    private CustomPopWindow(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    /**
     * Returns this, so a caller can keep the wrapper from the same chained call and dismiss it
     * later.
     */
    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        popupWindow.showAsDropDown(anchor, xOff, yOff);
        return this;
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public static class PopupWindowBuilder {
        private final Context context;
        private View contentView;
        /**
         * width and height stay 0 until setSize is called. They go straight to PopupWindow, which
         * also accepts the LayoutParams values MATCH_PARENT (-1) and WRAP_CONTENT (-2).
         */
        private int width;
        private int height;
        private boolean outsideTouchable;
        /**
         * Focusable unless set otherwise, so the shown window takes focus and key events.
         */
        private boolean focusable = true;
        private PopupWindow.OnDismissListener onDismissListener;

        public PopupWindowBuilder(Context context) {
            this.context = context;
        }

        public PopupWindowBuilder setView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public PopupWindowBuilder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public PopupWindowBuilder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public PopupWindowBuilder setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
            this.onDismissListener = onDismissListener;
            return this;
        }

        public CustomPopWindow create() {
            // Each call builds a new window from the current settings, so one builder can create
            // several.
            PopupWindow window = new PopupWindow(contentView, width, height, focusable);
            window.setOutsideTouchable(outsideTouchable);
            // A background lets a touch outside the window dismiss it.
            window.setBackgroundDrawable(new ColorDrawable(0));
            // If no listener was set, this passes null and nothing is called on dismiss.
            window.setOnDismissListener(onDismissListener);
            return new CustomPopWindow(window);
        }
    }
}

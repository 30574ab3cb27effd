/*
 * Builds a row of buttons, one for each title, that share the row's width equally and report every
 * tap through one listener.
 */
package com.brivitro.framework.zmas.window.api.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/** The alert's buttons in a row, one for each title; a tap tells its title and index. */
public class ZMASDialogActionView extends LinearLayout {

    public interface OnActionClickListener {
        void onClick(String title, int index);
    }

    public ZMASDialogActionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Appends to any buttons already present, so a second call adds a second set whose indexes
     * start again at 0.
     */
    public void addChildView(String[] titles, OnActionClickListener listener) {
        for (int i = 0; i < titles.length; i++) {
            Button button = new Button(getContext());
            button.setText(titles[i]);
            // These per-pass copies give each lambda its own values; with titles {"Cancel", "OK"},
            // the second button reports ("OK", 1).
            String title = titles[i];
            int index = i;
            button.setOnClickListener(v -> listener.onClick(title, index));
            // Width 0 with weight 1 splits the row evenly, so three titles each get a third.
            addView(button, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }
}

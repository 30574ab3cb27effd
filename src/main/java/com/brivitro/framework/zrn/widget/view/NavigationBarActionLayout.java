/*
 * A LinearLayout holding navigation bar actions, which can be cut back to its first child.
 */
package com.brivitro.framework.zrn.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class NavigationBarActionLayout extends LinearLayout {
    public NavigationBarActionLayout(Context context) {
        super(context);
    }

    public NavigationBarActionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void removeExtraChildren() {
        int childCount = getChildCount();
        if (childCount > 1) {
            // Walks from the end so that each removal leaves the indices still to visit unchanged.
            // Index 0 is never removed, and with zero or one child nothing happens.
            for (int i = childCount - 1; i > 0; i--) {
                removeView(getChildAt(i));
            }
        }
    }
}

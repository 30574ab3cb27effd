/*
 * ConstraintLayout subclass that zeroes the top system inset before the default window fitting.
 * With fitsSystemWindows, the content is not padded below the status bar, while the other sides
 * are still fitted.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

public class ConstraintLayout extends androidx.constraintlayout.widget.ConstraintLayout {

    public ConstraintLayout(Context context) {
        super(context);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean fitSystemWindows(Rect insets) {
        // Changes the Rect passed in directly, so the caller's insets object also reads top 0
        // afterwards.
        insets.top = 0;
        return super.fitSystemWindows(insets);
    }
}

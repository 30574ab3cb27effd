package com.mcxtzhang.swipemenulib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Stand-in for SwipeDelMenuLayout's SwipeMenuLayout (not served): a row whose first child is its
 * content and whose other children are its menu. With no swipe gesture here, the menu shows
 * beside the content while swiping is enabled and hides while it is not.
 */
public class SwipeMenuLayout extends LinearLayout {

    private boolean swipeEnable = true;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(swipeEnable ? View.VISIBLE : View.GONE);
        }
    }
}

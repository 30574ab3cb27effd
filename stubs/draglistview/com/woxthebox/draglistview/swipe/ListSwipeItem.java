package com.woxthebox.draglistview.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

// Stand-in for DragListView's ListSwipeItem (com.woxthebox:draglistview, not served by any
// registry here): a row that says in which directions it may be swiped away.
public class ListSwipeItem extends RelativeLayout {

    public enum SwipeDirection {
        LEFT, RIGHT, LEFT_AND_RIGHT, NONE
    }

    private SwipeDirection supportedSwipeDirection = SwipeDirection.LEFT_AND_RIGHT;

    public ListSwipeItem(Context context) {
        this(context, null);
    }

    public ListSwipeItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSupportedSwipeDirection(SwipeDirection swipeDirection) {
        supportedSwipeDirection = swipeDirection;
    }

    public SwipeDirection getSupportedSwipeDirection() {
        return supportedSwipeDirection;
    }
}

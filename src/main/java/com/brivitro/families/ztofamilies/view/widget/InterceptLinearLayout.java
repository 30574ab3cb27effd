package com.brivitro.families.ztofamilies.view.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The inbound screen's root: a touch that goes down outside the view it is given (the waybill
 * input's recommendation card) while that view shows hides the view.
 */
public class InterceptLinearLayout extends LinearLayout {

    private View interceptView;

    public InterceptLinearLayout(Context context) {
        super(context);
    }

    public InterceptLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterceptView(View interceptView) {
        this.interceptView = interceptView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && interceptView != null
                && interceptView.getVisibility() == VISIBLE) {
            Rect bounds = new Rect();
            interceptView.getGlobalVisibleRect(bounds);
            if (!bounds.contains((int) event.getRawX(), (int) event.getRawY())) {
                interceptView.setVisibility(GONE);
            }
        }
        return super.onInterceptTouchEvent(event);
    }
}

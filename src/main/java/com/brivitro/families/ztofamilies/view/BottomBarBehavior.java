/*
 * Pushes the attached view down by exactly as much as an AppBarLayout in the same
 * CoordinatorLayout has scrolled up.
 */
package com.brivitro.families.ztofamilies.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class BottomBarBehavior extends CoordinatorLayout.Behavior<View> {
    public BottomBarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // The app bar's top goes negative as it collapses. For example, a top of -120 gives the
        // child a downward translation of 120 pixels. Returning true tells the parent that the
        // child moved.
        float y = dependency.getTop();
        child.setTranslationY(Math.abs(y));
        return true;
    }
}

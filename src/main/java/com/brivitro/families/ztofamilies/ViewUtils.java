package com.brivitro.families.ztofamilies;

import android.view.View;
import android.view.ViewTreeObserver;

/** Waits for a view's layout. */
public class ViewUtils {

    /** Tells the listener once, at the view's next layout, then stops listening. */
    public static void observeGlobalLayout(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                listener.onGlobalLayout();
            }
        });
    }
}

package com.brivitro.framework.zmas.feedback.util;

import android.app.Activity;
import android.view.View;

import com.brivitro.families.ztofamilies.StatusBarUtils2;

/** The monitoring library's pages under a see-through status bar. */
public final class ScreenUtil {

    private ScreenUtil() {
    }

    /** Moves the page's content below the status bar. */
    public static void setStatusBarHeight(Activity activity) {
        View content = activity.findViewById(android.R.id.content);
        content.setPadding(content.getPaddingLeft(), StatusBarUtils2.getStatusBarHeight(activity),
                content.getPaddingRight(), content.getPaddingBottom());
    }
}

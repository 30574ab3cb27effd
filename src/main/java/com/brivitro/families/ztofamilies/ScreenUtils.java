package com.brivitro.families.ztofamilies;

import android.content.Context;

/** Screen measures in pixels. */
public class ScreenUtils {

    public static int getStatusBarHeight(Context context) {
        return StatusBarUtils2.getStatusBarHeight(context);
    }
}

package com.brivitro.families.ztofamilies;

import android.content.Context;

/**
 * Screen measures in pixels.
 */
public class ScreenUtils3 {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}

package com.brivitro.families.ztofamilies;

import android.content.Context;

/** Screen measures in pixels, as ScreenUtils gives them. */
public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return ScreenUtils.getScreenWidth(context);
    }

    public static int dp2px(Context context, float dp) {
        return ScreenUtils.dp2px(context, dp);
    }
}

package com.brivitro.families.ztofamilies;

import android.content.Context;

/** Screen measures in pixels, as ScreenUtils2 gives them. */
public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return ScreenUtils2.getScreenWidth(context);
    }

    public static int dp2px(Context context, float dp) {
        return ScreenUtils2.dp2px(context, dp);
    }
}

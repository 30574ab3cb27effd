package com.brivitro.families.ztofamilies;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.WindowManager;

/** Makes an H5 pop page's window a layer over the page below: see-through, with the page below dimmed. */
public final class PopWindowHelper {
    private static final float DIM = 0.5f;

    private PopWindowHelper() {
    }

    public static void setup(Activity activity) {
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setDimAmount(DIM);
    }
}

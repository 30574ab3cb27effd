package com.brivitro.families.ztofamilies;

import android.app.Activity;
import android.view.WindowManager;

/** Lets a page's content resize above the soft keyboard, so a web form's focused field stays in view. */
public final class PageResizer {
    private PageResizer() {
    }

    public static void assist(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}

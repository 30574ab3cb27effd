package com.brivitro.families.ztofamilies;

import android.app.Activity;

import com.brivitro.families.ztofamilies.res.widget.dialog.LoadingDialog;

/**
 * The one loading overlay of a lookup under way: shown over the screen that starts the lookup, and
 * dismissed by whoever hears its answer.
 */
public final class LoadingDialog2 {

    private static LoadingDialog shown;

    private LoadingDialog2() {
    }

    public static void show(Activity activity) {
        dismiss();
        shown = new LoadingDialog(activity);
        shown.show();
    }

    public static void dismiss() {
        if (shown != null && shown.isShowing()) {
            shown.dismiss();
        }
        shown = null;
    }
}

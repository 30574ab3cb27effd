package com.brivitro.families.ztofamilies;

import android.app.Activity;

/**
 * The one loading overlay of a lookup under way: shown over the screen that starts the lookup, and
 * dismissed by whoever hears its answer.
 */
public final class LoadingDialog {

    private static com.brivitro.families.ztofamilies.res.widget.dialog.LoadingDialog shown;

    private LoadingDialog() {
    }

    public static void show(Activity activity) {
        dismiss();
        shown = new com.brivitro.families.ztofamilies.res.widget.dialog.LoadingDialog(activity);
        shown.show();
    }

    public static void dismiss() {
        if (shown != null && shown.isShowing()) {
            shown.dismiss();
        }
        shown = null;
    }
}

package com.brivitro.framework.zdialog.ui;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/** A loading spinner over the page, shown as it is created and kept until it is dismissed. */
public final class ZTPProgressBar {

    private final Dialog dialog;

    private ZTPProgressBar(Context context) {
        dialog = new Dialog(context);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCancelable(false);
    }

    public static ZTPProgressBar create(Context context) {
        return show(context);
    }

    public static ZTPProgressBar show(Context context) {
        ZTPProgressBar bar = new ZTPProgressBar(context);
        bar.dialog.show();
        return bar;
    }

    public void dismiss() {
        dialog.dismiss();
    }
}

package com.brivitro.families.ztofamilies;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/** The menu of a long press on a page's picture: open the picture on its own. */
public class HitTestMenu {
    private final Activity activity;

    public HitTestMenu(Activity activity) {
        this.activity = activity;
    }

    public void show(String imageUrl) {
        new AlertDialog.Builder(activity)
                .setItems(new CharSequence[]{activity.getString(R.string.zmas_webapp_open_image)}, (dialog, which) ->
                        ExternalBrowser.open(activity, imageUrl))
                .show();
    }
}

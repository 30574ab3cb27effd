/*
 * Shows a two-item list dialog and passes the operator's pick to the callback; each call to show
 * builds a new dialog from the stored context.
 */
package com.brivitro.families.ztofamilies;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Asks which code the transfer's first step takes next: a waybill or a whole source shelf.
 */
public class ModeSwitchDialog {

    /**
     * Gets one call for each item tapped; dismissing the dialog calls neither method.
     */
    public interface SwitchCallback {
        void onSwitchToWaybill();

        void onSwitchToShelf();
    }

    private final Context context;
    private final SwitchCallback callback;

    public ModeSwitchDialog(Context context, SwitchCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void show() {
        String[] modes = {context.getString(R.string.transfer_storage_mode_waybill),
                context.getString(R.string.transfer_storage_mode_goods_shelf)};
        new AlertDialog.Builder(context)
                .setItems(modes, (dialog, which) -> {
                    // Index 0 is the waybill entry, since it comes first in the modes array; any
                    // other index goes to the shelf mode.
                    if (which == 0) {
                        callback.onSwitchToWaybill();
                    } else {
                        callback.onSwitchToShelf();
                    }
                })
                .show();
    }
}

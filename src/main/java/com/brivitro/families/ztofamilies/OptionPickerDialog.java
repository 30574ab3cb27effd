/*
 * Shows the options as a tappable list in an AlertDialog and reports the tapped row's index to the
 * listener.
 */
package com.brivitro.families.ztofamilies;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

/** Picks one of a fixed list of options; the listener gets the picked index. */
public class OptionPickerDialog {

    public interface OnSelectListener {
        void onSelect(int position);
    }

    private final Context context;
    private final List<String> options;
    private OnSelectListener listener;

    public OptionPickerDialog(Context context, List<String> options) {
        this.context = context;
        this.options = options;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        // A new dialog is built on each show from the list as it stands then. Rows follow list
        // order, so tapping the third row passes 2.
        new AlertDialog.Builder(context).setItems(options.toArray(new String[0]), (dialog, which) -> {
            // The listener is read at tap time, so one set after show still counts. With none set,
            // the tap only closes the dialog.
            if (listener != null) {
                listener.onSelect(which);
            }
        }).show();
    }
}

package com.brivitro.families.ztofamilies;

import android.view.View;

/** A dialog as its buttons and listeners see it: its view, and a way to close it. */
public interface DialogView {

    View getRootView();

    void dismiss();

    interface DialogButtonListener {
        void onClick(DialogView dialog);
    }

    interface OnShowListener {
        void onShow(DialogView dialog);
    }

    interface OnDismissListener {
        void onDismiss(DialogView dialog);
    }

    interface OnViewCreatedListener {
        void onViewCreated(DialogView dialog, View view);
    }

    interface OnItemClickListener {
        void onItemClick(DialogView dialog, int position);
    }
}

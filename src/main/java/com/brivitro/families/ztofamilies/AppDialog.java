package com.brivitro.families.ztofamilies;

/** A dialog as its button's listener sees it: a way to close it. */
public interface AppDialog {

    void dismiss();

    interface OnClickListener {
        void onClick(AppDialog dialog);
    }
}

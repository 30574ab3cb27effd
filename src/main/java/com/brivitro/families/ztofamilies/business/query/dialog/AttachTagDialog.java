/*
 * Holds a bottom sheet's confirm button and list, bound by ids from two resource classes, and
 * closes the sheet when the cancel view is clicked. Closing goes through dismissDialog, which does
 * nothing while dialog is null or not showing.
 */
package com.brivitro.families.ztofamilies.business.query.dialog;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.brivitro.framework.original.R;

/**
 * 标记 dialog
 */

public class AttachTagDialog {
    @BindView(com.brivitro.families.ztofamilies.R.id.confirmStampBtn)
    public Button confirmStampBtn;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    public BottomSheetDialog dialog;

    @OnClick({com.brivitro.families.ztofamilies.R.id.tvCancel})
    public void onClick(View view) {
        // Only the cancel id is routed here; any other id falls through untouched.
        switch (view.getId()) {
            case com.brivitro.families.ztofamilies.R.id.tvCancel:
                dismissDialog();
                break;
            default:
                break;
        }
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}

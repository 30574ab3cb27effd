package com.brivitro.families.ztofamilies;

import android.content.Context;

import com.brivitro.marketdomin.entity.result.QueryEnterInfoResult;

/** The search list's name for the dialog that asks before a parcel is taken out. */
public class SubmitDialog extends OutboundConfirmDialog {

    public SubmitDialog(Context context, QueryEnterInfoResult info, OnConfirmListener listener) {
        super(context, info, listener);
    }
}

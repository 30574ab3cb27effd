/*
 * Wraps a two-button confirmation around one parcel's bill code. Confirm closes the dialog and
 * hands the same info to the listener, while cancel only closes it.
 */
package com.brivitro.families.ztofamilies;

import android.app.Dialog;
import android.content.Context;

import com.brivitro.families.ztofamilies.view.common.dialog.CommonDialog;
import com.brivitro.marketdomin.entity.result.QueryEnterInfoResult;

/** Asks before a parcel is taken out; the confirm hands the parcel to the listener. */
public class OutboundConfirmDialog extends CommonDialog {

    public interface OnConfirmListener {
        void onConfirm(QueryEnterInfoResult info);
    }

    public OutboundConfirmDialog(Context context, QueryEnterInfoResult info, OnConfirmListener listener) {
        // The prompt embeds the bill code, so bill 7788 gives 确认将运单7788出库？. Info must be non-null
        // at construction, while listener is used only on confirm.
        super(context, "确认将运单" + info.getBillCode() + "出库？", "取消", "确定", new ButtonListener() {
            @Override
            public void onConfirm(Dialog dialog) {
                // The dialog is dismissed before the listener runs, so it closes even if the
                // listener throws or opens another screen.
                dialog.dismiss();
                listener.onConfirm(info);
            }

            @Override
            public void onCancel(Dialog dialog) {
                // Cancel never tells the listener.
                dialog.dismiss();
            }
        });
    }
}

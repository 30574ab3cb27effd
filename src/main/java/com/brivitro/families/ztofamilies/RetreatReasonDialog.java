package com.brivitro.families.ztofamilies;

import android.app.AlertDialog;
import android.content.Context;

import com.brivitro.marketdomin.entity.result.outbound.RetreatsOutReason;

import java.util.List;

/**
 * Asks why a parcel is returned: one reason out of the express company's list. Confirming hands
 * the chosen reason's text on; nothing is handed on until one is chosen.
 */
public class RetreatReasonDialog {

    public interface OnReasonSelectedListener {
        void onReasonSelected(String reason);
    }

    private final AlertDialog dialog;

    private int checked = -1;

    public RetreatReasonDialog(Context context, List<RetreatsOutReason> reasons, OnReasonSelectedListener listener) {
        String[] values = new String[reasons.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = reasons.get(i).getValue();
        }
        dialog = new AlertDialog.Builder(context)
                .setTitle("请选择退回原因")
                .setSingleChoiceItems(values, -1, (d, which) -> checked = which)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", null)
                .create();
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (checked < 0) {
                return;
            }
            dialog.dismiss();
            listener.onReasonSelected(values[checked]);
        }));
    }

    public void show() {
        dialog.show();
    }
}

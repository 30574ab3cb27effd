/*
 * Dialog built from a DialogConfig with a close icon and an OK button. Close only dismisses, while
 * OK calls the OnSaveListener's onSave, when a listener has been set through setListener, and then
 * dismisses.
 */
package com.brivitro.families.ztofamilies.business.outbound.widget;

import android.os.Bundle;
import android.view.View;

import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.families.ztofamilies.res.widget.dialog.BaseDialog;

public class OutboundCloseSavePicDialog extends BaseDialog{

    /**
     * Can stay null, and OK still dismisses the dialog.
     */
    public OnSaveListener listener;

    public static OutboundCloseSavePicDialog newInstance(DialogConfig dialogConfig) {
        OutboundCloseSavePicDialog dialog = new OutboundCloseSavePicDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("dialog_key", dialogConfig);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only wires the two click handlers; no values are read from the config here.
        initView();
    }

    /**
     * 保存拿件图片监听
     */
    public interface OnSaveListener {
        /**
         * 保存拿件图片
         */
        void onSave();
    }

    public void setListener(OnSaveListener listener) {
        this.listener = listener;
    }

    public final void initView() {
        // The close icon dismisses without calling the listener.
        rootView.findViewById(R.id.iv_popupwindow_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        rootView.findViewById(R.id.btn_popupwindow_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onSave runs before the dialog is dismissed.
                if (listener != null) {
                    listener.onSave();
                }
                dismiss();
            }
        });
    }
}

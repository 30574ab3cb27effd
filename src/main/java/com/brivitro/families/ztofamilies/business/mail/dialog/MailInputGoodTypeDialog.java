/*
 * Bottom-sheet dialog that asks for a goods type as free text and passes the entered string to an
 * OnConfirmListener when OK is tapped. The constructor inflates the layout, binds the three views
 * with ButterKnife and wires both buttons, so the dialog is ready as soon as it is constructed.
 * setListener can be called at any time before OK is tapped.
 */
package com.brivitro.families.ztofamilies.business.mail.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.brivitro.families.ztofamilies.R;

/**
 * 设置物品类型
 */
public class MailInputGoodTypeDialog {

    public interface OnConfirmListener {
        void onConfirm(String goodType);
    }

    public OnConfirmListener listener;
    public BottomSheetDialog dialog;

    @BindView(R.id.txt_cancel)
    public TextView txtCancel;
    @BindView(R.id.txt_ok)
    public TextView txtOk;
    @BindView(R.id.edt)
    public EditText edt;

    public MailInputGoodTypeDialog(Context context) {
        dialog = new BottomSheetDialog(context);
        dialog.setContentView(R.layout.mail_dialog_input);
        ButterKnife.bind(this, dialog);
        txtCancel.setOnClickListener(this::onCancelClick);
        txtOk.setOnClickListener(this::onConfirmClick);
    }

    public void show() {
        dialog.show();
    }

    private void onConfirmClick(View view) {
        if (listener != null) {
            // The text is passed as typed, including an empty string, and the sheet closes in
            // either case.
            listener.onConfirm(edt.getText().toString());
        }
        dialog.dismiss();
    }

    private void onCancelClick(View view) {
        dialog.dismiss();
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }
}

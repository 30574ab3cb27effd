/*
 * Lets the user edit a receiver's name and mobile number in a centered dialog and hands both
 * strings to a SaveListener, either as a plain save or as save-and-send-SMS. The dialog does not
 * close itself on save; the listener receives the dialog so it can dismiss it. setListener must be
 * called before either save button is tapped, since the click handlers call the listener without a
 * null check.
 */
package com.brivitro.families.ztofamilies.business.query.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivitro.families.ztofamilies.KeyboardUtils;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.ScreenUtils;
import com.brivitro.families.ztofamilies.view.common.dialog.BaseDialog;

public class EditInfoDialog extends BaseDialog {

    public String name;
    public String mobile;
    /**
     * When true, the save-and-send button is gone.
     */
    public Boolean hideSaveSendSms = Boolean.FALSE;
    @BindView(R.id.edit_name)
    public EditText editName;
    @BindView(R.id.edit_mobile)
    public EditText editMobile;
    @BindView(R.id.tv_save)
    public TextView textViewSave;
    @BindView(R.id.tv_save_send_sms)
    public TextView textViewSaveSendSms;
    public SaveListener listener;
    @BindView(R.id.comm_iv_close)
    public ImageView mIvClose;

    public EditInfoDialog(Context context, String name, String mobile, boolean hideSaveSendSms) {
        super(context);
        this.name = name;
        this.mobile = mobile;
        this.hideSaveSendSms = hideSaveSendSms;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bill_dialog_edit_info);
        // Binding runs after setContentView because the views are looked up in the content just
        // set.
        ButterKnife.bind(this);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        int screenWidth = ScreenUtils.getScreenWidth(getContext());
        // The width is 85% of the screen width, truncated: a 1080-pixel screen gives 918.
        params.width = (int) (screenWidth * 0.85);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        // A transparent window background leaves only the layout's own drawing visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        editName.setText(this.name);
        editMobile.setText(this.mobile);
        textViewSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Texts are read at click time, so edits made since onCreate are passed on;
                // sendSms is false here and true for the other button.
                listener.onSave(EditInfoDialog.this, editName.getText().toString(), editMobile.getText().toString(), false);
            }
        });
        textViewSaveSendSms.setVisibility(hideSaveSendSms ? View.GONE : View.VISIBLE);
        textViewSaveSendSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSave(EditInfoDialog.this, editName.getText().toString(), editMobile.getText().toString(), true);
            }
        });

        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The keyboard is requested on show, when the field is attached and can take
                // focus.
                KeyboardUtils.showSoftInput(editName);
            }
        });

        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditInfoDialog.this.dismiss();
            }
        });
    }

    public void setListener(SaveListener listener) {
        this.listener = listener;
    }

    public interface SaveListener {
        void onSave(Dialog dialog, String name, String mobile, boolean sendSms);
    }
}

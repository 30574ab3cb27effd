/*
 * Confirmation dialog whose message and two button labels are string resources taken from a
 * DialogConfig. The config is passed as the "dialog_key" argument. Confirm runs the optional
 * ConfirmListener and then closes the dialog; cancel only closes it. initData calls initView,
 * which binds the layout and routes its clicks through a ClickHandler to onViewClick.
 */
package com.brivitro.families.ztofamilies.business.mail.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.brivitro.families.ztofamilies.ClickHandler;
import com.brivitro.families.ztofamilies.ConfirmListener;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.ViewClickListener;
import com.brivitro.families.ztofamilies.databinding.MailDialogCancelOrderBinding;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.families.ztofamilies.res.widget.dialog.BaseDialog;

public class MailCancelOrderDialog extends BaseDialog implements ViewClickListener {
    public MailDialogCancelOrderBinding binding;
    public ConfirmListener listener;

    /**
     * The config goes into the arguments bundle under "dialog_key", so it is kept when the
     * fragment is recreated.
     */
    public static MailCancelOrderDialog newInstance(DialogConfig config) {
        MailCancelOrderDialog dialog = new MailCancelOrderDialog();
        Bundle args = new Bundle();
        args.putParcelable("dialog_key", config);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
    }

    @Override
    public void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.cancelButton) {
            dismiss();
        } else if (id == R.id.confirmButton) {
            // The listener is optional, and the dialog is dismissed whether or not it is set.
            if (listener != null) {
                listener.onConfirm();
            }
            dismiss();
        }
    }

    @Override
    public void onExtraClick(View v, Object extra) {

    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public final void initView() {
        binding = DataBindingUtil.bind(rootView);
        binding.setModel(new ClickHandler<>(this));
        int titleRes = -1;
        int confirmRes = -1;
        int cancelRes = -1;
        if (config != null) {
            titleRes = config.getContentRes();
            // The left-button resource labels the confirm button, and the right-button resource
            // labels cancel.
            confirmRes = config.getLefeBtnRes();
            cancelRes = config.getRightBtnRes();
        }
        //设置dialog内容
        binding.messageText.setText(titleRes);
        //设置按钮文字
        binding.confirmButton.setText(confirmRes);
        binding.cancelButton.setText(cancelRes);
    }
}

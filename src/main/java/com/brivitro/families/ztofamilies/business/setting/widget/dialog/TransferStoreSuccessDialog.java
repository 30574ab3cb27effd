/*
 * Shows a dialog with a configurable title and button text and one action that notifies a
 * ConfirmCallback. initData copies the title and middle-button resources from the DialogConfig
 * before binding the layout, so the bind calls read the configured values. Tapping the send view
 * calls the callback and closes the dialog.
 */
package com.brivitro.families.ztofamilies.business.setting.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.brivitro.families.ztofamilies.BindingItem;
import com.brivitro.families.ztofamilies.ConfirmCallback;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.TransferStoreSuccess;
import com.brivitro.families.ztofamilies.ViewClickListener;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.families.ztofamilies.res.widget.dialog.BaseDialog;

public class TransferStoreSuccessDialog extends BaseDialog implements ViewClickListener {

    /**
     * Title resource; -1 keeps the layout's text, and any other value is looked up as a string
     * resource.
     */
    public int titleRes;
    public int middleBtnRes;
    public ConfirmCallback listener;
    public TransferStoreSuccess binding;

    /**
     * Stores the config in the arguments under "dialog_key"; the callback is attached later
     * through setListener.
     */
    public static TransferStoreSuccessDialog newInstance(DialogConfig config) {
        TransferStoreSuccessDialog dialog = new TransferStoreSuccessDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("dialog_key", config);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadConfig();
        initView();
    }

    /**
     * Reads only the title and middle-button resources, since this dialog shows no content string.
     */
    public final void loadConfig() {
        if (config == null) {
            return;
        }

        titleRes = config.getTitleRes();
        middleBtnRes = config.getMiddleBtnRes();
    }

    public void setListener(ConfirmCallback iOCallback) {
        listener = iOCallback;
    }

    public final void bindMiddleButton(TextView textView) {
        if (middleBtnRes != -1) {
            textView.setText(context.getResources().getString(middleBtnRes));
        }
    }

    /**
     * The title resource is shown on the message view, and the middle-button resource on the title
     * view.
     */
    public final void initView() {
        binding = DataBindingUtil.bind(rootView);
        binding.setItem(new BindingItem<>(this));
        bindTitle(binding.messageText);
        bindMiddleButton(binding.titleText);
    }

    public final void bindTitle(TextView textView) {
        if (titleRes != -1) {
            textView.setText(context.getResources().getString(titleRes));
        }
    }

    public void onChildClick(View v, Object object) {

    }

    /**
     * Only the send view is handled: with no listener the tap does nothing and the dialog stays
     * open, otherwise onConfirm runs before the dialog closes.
     */
    @Override
    public void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.send_text) {
            //关闭
            if (listener != null){
                listener.onConfirm();
                dismiss();
            }
        }
    }
}

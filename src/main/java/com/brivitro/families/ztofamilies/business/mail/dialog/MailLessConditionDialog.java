/*
 * Single-action hint dialog configured by a DialogConfig from its "dialog_key" argument. Its
 * message is either a string resource or a plain string, and the config can relabel its action
 * button. OK runs the optional ConfirmListener and then closes the dialog; the cancel view only
 * closes it. initData calls initView, which binds the layout and routes its clicks through a
 * ClickHandler to onViewClick.
 */
package com.brivitro.families.ztofamilies.business.mail.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.brivitro.families.ztofamilies.ClickHandler;
import com.brivitro.families.ztofamilies.ConfirmListener;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.ViewClickListener;
import com.brivitro.families.ztofamilies.databinding.BasicDialogLeakConditionsHintBinding;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.families.ztofamilies.res.widget.dialog.BaseDialog;

public class MailLessConditionDialog extends BaseDialog implements ViewClickListener {

    public BasicDialogLeakConditionsHintBinding binding;
    public ConfirmListener listener;
    public static MailLessConditionDialog newInstance(DialogConfig config) {
        MailLessConditionDialog dialog = new MailLessConditionDialog();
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
        if (id == R.id.txt_ok) {
            if (listener != null) {
                listener.onConfirm();
            }
            dismiss();
        } else if (id == R.id.cancelAction) {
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
        binding.setHandler(new ClickHandler<>(this));
        // -1 means "no resource", so without a config neither the message nor the button text is
        // changed.
        int titleRes = -1;
        int confirmRes = -1;
        String content = null;
        if (config != null) {
            titleRes = config.getContentRes();
            // The middle-button resource, not the left or right one, labels the single action.
            confirmRes = config.getMiddleBtnRes();
            content = config.getContentStr();
        }
        //设置dialog内容
        if (titleRes > -1) {
            binding.titleView.setText(titleRes);
        } else if (!StringUtils.isBlank(content)) {
            binding.titleView.setText(content);
        }
        if (confirmRes > -1) {
            //设置按钮文字
            binding.actionButton.setText(confirmRes);
        }
    }
}

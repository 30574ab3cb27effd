/*
 * Shows a two-button warning dialog on top of BaseDialog. A caller picks resource ids or strings
 * through one of three setters, and each setter also stores the ConfirmCallback. initData runs
 * prepare, which does nothing, and then initView, which binds rootView and applies whatever texts
 * were set. The negative button reports onCancel and the positive button reports onConfirm, and
 * either one then dismisses. The DialogConfig travels in the fragment arguments under
 * "dialog_key".
 */
package com.brivitro.families.ztofamilies.res.widget.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.brivitro.families.ztofamilies.ClickHandler;
import com.brivitro.families.ztofamilies.ConfirmCallback;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.ViewClickListener;
import com.brivitro.families.ztofamilies.databinding.BasicDialogWarnBinding;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;

public class BasicWarnDialog extends BaseDialog implements ViewClickListener {

    public BasicDialogWarnBinding binding;
    public ConfirmCallback listener;
    public String title;
    public String message;
    public int titleRes;
    public int messageRes;

    public static BasicWarnDialog newInstance(DialogConfig dialogConfig) {
        BasicWarnDialog warnDialog = new BasicWarnDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("dialog_key", dialogConfig);
        warnDialog.setArguments(bundle);
        return warnDialog;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        prepare();
        initView();
    }

    /**
     * Writes only the listener and titleRes, so any message or strings set by an earlier setter
     * still apply.
     */
    public void setTitleRes(ConfirmCallback listener, int titleRes){
        this.listener = listener;
        this.titleRes = titleRes;
    }

    /**
     * Sets both ids at once; the string fields keep their earlier values and still override these
     * ids in initView.
     */
    public void setResources(ConfirmCallback listener, int titleRes, int messageRes) {
        this.listener = listener;
        this.titleRes = titleRes;
        this.messageRes = messageRes;
    }

    public void setTexts(ConfirmCallback listener, String title, String message) {
        this.listener = listener;
        this.title = title;
        this.message = message;
    }


    public final void initView() {
        binding = DataBindingUtil.bind(rootView);
        binding.setDialogData(new ClickHandler<>(this));
        // Resource ids are applied first and non-empty strings second, so a string wins. For
        // example, with titleRes set and title "Delete?", the title shows "Delete?". A titleRes of
        // 0 and an empty title keep the layout text.
        if (titleRes > 0) {
            binding.tvTitle.setText(titleRes);
        }
        if (!StringUtils.isEmpty(title)) {
            binding.tvTitle.setText(title);
        }
        // The message follows the same order as the title: messageRes first, then a non-empty
        // message overrides it.
        if (messageRes > 0) {
            binding.tvMessage.setText(messageRes);
        }
        if (!StringUtils.isEmpty(message)) {
            binding.tvMessage.setText(message);
        }

    }

    public final void prepare() {
    }

    @Override
    public void onBindView(View rootView, Object data) {

    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            // With no listener, either button still dismisses the dialog.
            case R.id.tv_tip_negative:
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
                break;

            case R.id.tv_tip_positive:
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

}

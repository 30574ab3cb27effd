/*
 * newInstance stores the DialogConfig in the arguments under "dialog_key"; the tip text, template
 * type and confirm callback are set on the instance afterwards. initData binds the root view,
 * hands the binding a DialogBinder wrapping this dialog, and sets up the views from those values.
 * onViewClick then decides by view id whether to call the callback before closing.
 */
package com.brivitro.families.ztofamilies.business.setting.smssettings;

import com.brivitro.families.ztofamilies.R;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.brivitro.families.ztofamilies.ConfirmCallback;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import com.brivitro.families.ztofamilies.TemplateTip;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.families.ztofamilies.res.widget.dialog.BaseDialog;

/**
 * Tip dialog whose tip text and template type are read only in initData, so their setters must be
 * called before the views are bound.
 */
public class SmsTemplateTipDialog extends BaseDialog implements OnViewClickListener {
    public TemplateTip binding;
    public ConfirmCallback listener;
    public String tipText;
    public String templateType;

    public static SmsTemplateTipDialog newInstance(DialogConfig config) {
        SmsTemplateTipDialog dialog = new SmsTemplateTipDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("dialog_key", config);
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setTipData(ConfirmCallback listener, String tip) {
        this.listener = listener;

        this.tipText = tip;
    }

    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }


    @Override
    public void initData(Bundle bundle) {
        binding = DataBindingUtil.bind(rootView);
        binding.setViewModel(new DialogBinder<>(this));
        // Only "422" and "421" change the confirm view; any other type, null included, leaves it
        // as the layout defines it. The comparison is called on the constant, so a null type does
        // not throw.
        if("422".equals(templateType)) {
            binding.confirmView.setVisibility(View.VISIBLE);
        } else if ("421".equals(templateType)) {
            binding.confirmView.setVisibility(View.GONE);
        }
        // A null tip keeps the layout's own message text.
        if (tipText != null) {
            binding.messageView.setText(tipText);
        }
    }


    @Override
    public void onItemClick(View view, Object obj) {
    }

    @Override
    public void onViewClick(View view) {
        int id = view.getId();
        // view81 calls onConfirm first and then dismisses, and it dismisses even when no callback
        // is set. view124 only dismisses. Clicks on any other id do nothing.
        if (id == R.id.view81) {
            if (listener != null) {
                listener.onConfirm();
            }
            dismiss();
        } else if (id == R.id.view124) {
            dismiss();
        }
    }
}

/*
 * Shows a prompt naming a package code, with optional extra text, and passes the user's choice to
 * a DialogCallback. initData builds the view through initView, which binds rootView and hands this
 * dialog, wrapped in DialogBinder, to the binding as its handler so that clicks reach onViewClick.
 * packageCode and extraText are read only in initView, so they must be set before initData runs,
 * while listener is read at click time.
 */
package com.brivitro.families.ztofamilies.business.waybillProcess.widget.dialog;

import com.brivitro.families.ztofamilies.R;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.DialogCallback;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.databinding.WbProcessDialogHomeDeliveryBinding;
import com.brivitro.families.ztofamilies.res.widget.dialog.BaseDialog;

/**
 * @description: 加价的提示Dialog
 */
public class WbProcessAddValueDialog extends BaseDialog implements OnViewClickListener {

    public WbProcessDialogHomeDeliveryBinding binding;

    public String packageCode;
    public String extraText;

    public DialogCallback listener;

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
    }

    @Override
    public void onDataBound(View view, Object t) {

    }

    public final void initView() {
        binding = DataBindingUtil.bind(rootView);
        binding.setHandler(new DialogBinder<>(this));
        // For a packageCode of A1 the title reads 该包裹为[A1]; StringBuilder appends a null code as
        // the text null.
        StringBuilder title = new StringBuilder("该包裹为[");
        title.append(packageCode).append("]");
        binding.titleText.setText(title);
        binding.descText.setText(StringUtils.isEmpty(extraText) ? "" : extraText);
        // -1 表示不显示左侧按钮
        binding.confirmButton.setVisibility(config.getLefeBtnRes() == -1 ? View.GONE : View.VISIBLE);
        // Text is set only for a real resource id, because -1 is the hide marker and not a string
        // resource.
        if (config.getLefeBtnRes() != -1) {
            binding.confirmButton.setText(config.getLefeBtnRes());
        }
    }

    @Override
    public void onViewClick(View view) {
        // Confirm maps to onConfirm, while cancel and the close icon both map to onCancel; every
        // handled click dismisses the dialog, with or without a listener.
        switch (view.getId()){
            case R.id.btn_value_added_confirm :
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
                break;
            case R.id.btn_value_added_cancel :
            case R.id.iv_intercept_exit :
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
                break;
            default:
                break;
        }
    }
}

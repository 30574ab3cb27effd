/*
 * Shows a fixed notice about an extra charge, with title and body taken from string resources, and
 * reports the user's choice to a DialogCallback. initData calls initView, which binds rootView,
 * routes clicks through DialogBinder to onViewClick and sets up the cancel button from the config.
 * onViewClick turns confirm into onConfirm, and cancel or the close icon into onCancel.
 */
package com.brivitro.families.ztofamilies.business.waybillProcess.widget.dialog;

import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.DialogCallback;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import com.brivitro.families.ztofamilies.databinding.WbProcessDialogHomeDeliveryBinding;
import com.brivitro.families.ztofamilies.res.widget.dialog.BaseDialog;

/**
 * @description: 代客加收费用弹框
 */
public class WbProcessHomeDeliveryDialog extends BaseDialog implements OnViewClickListener {

    public WbProcessDialogHomeDeliveryBinding binding;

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
        String title = getResources().getString(R.string.wb_process_home_delivery_dialog_title);
        String subTitle = getResources().getString(R.string.wb_process_home_delivery_dialog_content);
        // The body is wrapped as a SpannableString but no spans are added.
        SpannableString content = new SpannableString(subTitle);
        binding.titleText.setText(title);
        binding.descText.setText(content);
        // -1 表示不显示左侧按钮
        binding.cancelButton.setVisibility(config.getLefeBtnRes() == -1 ? View.GONE : View.VISIBLE);
        if (config.getLefeBtnRes() != -1) {
            binding.cancelButton.setText(config.getLefeBtnRes());
        }
    }

    @Override
    public void onViewClick(View view) {
        // Every handled click runs the optional callback and then dismisses the dialog; listener
        // may be null.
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

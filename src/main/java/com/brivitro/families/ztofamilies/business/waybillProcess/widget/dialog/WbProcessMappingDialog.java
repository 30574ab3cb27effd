/*
 * Asks the user to confirm a choice about a phone number, showing the number in a formatted title
 * and an optional footer message. initView binds rootView and routes clicks through DialogBinder.
 * phoneNumber and footerText are read only there, so they must be set before initData runs. The
 * left button reports onConfirm and the right one onCancel, and both dismiss the dialog.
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
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.databinding.WbProcessDialogMappingBlackListBinding;
import com.brivitro.families.ztofamilies.res.widget.dialog.BaseDialog;

/**
 * @description:登记仓库中件，输入号码自动拉黑
 */
public class WbProcessMappingDialog extends BaseDialog implements OnViewClickListener {

    public WbProcessDialogMappingBlackListBinding binding;
    public String phoneNumber;

    public DialogCallback listener;

    public SpannableString footerText;

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
    }

    @Override
    public void onDataBound(View view, Object t) {

    }

    public final void initView() {
        binding = DataBindingUtil.bind(rootView);
        binding.setViewModel(new DialogBinder<>(this));

        // 第一行填充文字
        if (!StringUtils.isEmpty(phoneNumber)) {
            String strPhoneNumber = context.getResources().getString(R.string.wb_process_black_list_dialog_phone_num_content, phoneNumber);
            binding.titleText.setText(strPhoneNumber);
        }

        // footerText is set as a SpannableString, so any spans it carries are kept.
        if (footerText != null) {
            binding.messageText.setText(footerText);
        }
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()){
            case R.id.btn_intercept_left :
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
                break;
            case R.id.btn_intercept_right :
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

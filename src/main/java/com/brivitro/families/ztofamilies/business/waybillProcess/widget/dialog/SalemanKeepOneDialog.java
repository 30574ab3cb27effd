/*
 * A confirmation dialog with up to three buttons. Its title, message and button labels all arrive
 * as string resource ids in the DialogConfig, with -1 meaning absent. initView, run from initData,
 * binds the layout and shows or hides each element based on those ids. The right button calls
 * callback.onConfirm, the middle one callback.onNeutralClick, and the left one only dismisses. The
 * callback is optional and must be set with setCallback before the user clicks.
 */
package com.brivitro.families.ztofamilies.business.waybillProcess.widget.dialog;

import com.brivitro.families.ztofamilies.R;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import com.brivitro.families.ztofamilies.SalemanKeepOneCallback;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.databinding.BasicDialogSalemanKeepOneBinding;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.families.ztofamilies.res.widget.dialog.BaseDialog;

public class SalemanKeepOneDialog extends BaseDialog implements OnViewClickListener {
    // 工具
    public BasicDialogSalemanKeepOneBinding binding;

    // 数据
    public SalemanKeepOneCallback callback;

    public static SalemanKeepOneDialog newInstance(DialogConfig config) {
        SalemanKeepOneDialog dialog = new SalemanKeepOneDialog();
        Bundle args = new Bundle();
        args.putParcelable("dialog_key", config);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
    }

    public void setCallback(SalemanKeepOneCallback callback) {
        this.callback = callback;
    }

    public final void initView() {

        binding = DataBindingUtil.bind(rootView);
        binding.setDialogData(new DialogBinder<SalemanKeepOneDialog>(this));

        // -1 marks an unset resource. All ids stay -1 when config is null, which hides every text
        // and button below.
        int resContent = -1;
        int btnLeft = -1;
        int btnRight = -1;
        int resTips = -1;
        int btnNeutral = -1;

        if (config != null) {
            resContent = config.getContentRes();
            btnLeft = config.getLefeBtnRes();
            btnRight = config.getRightBtnRes();
            resTips = config.getTitleRes();
            btnNeutral = config.getMiddleBtnRes();
        }

        //内容
        if (resContent != -1) {
            // The text is trimmed, so a resource holding only whitespace counts as blank and hides
            // the message.
            String str = context.getResources().getString(resContent).toString().trim();

            if (!StringUtils.isBlank(str)) {
                binding.messageText.setVisibility(View.VISIBLE);
                binding.messageText.setText(str);
            } else {
                binding.messageText.setVisibility(View.GONE);
            }
        } else {
            binding.messageText.setVisibility(View.GONE);
        }

        //提示
        if (resTips != -1) {
            // The title follows the same rule as the message: a -1 id or blank text hides it.
            String str = context.getResources().getString(resTips).toString().trim();

            if (!StringUtils.isBlank(str)) {
                binding.titleText.setVisibility(View.VISIBLE);
                binding.titleText.setText(str);
            } else {
                binding.titleText.setVisibility(View.GONE);
            }
        } else {
            binding.titleText.setVisibility(View.GONE);
        }

        // The left and right buttons appear only as a pair. If either id is -1, both are hidden;
        // for example, a left id with right set to -1 hides both.
        if (btnLeft == -1 || btnRight == -1) {
            binding.firstButton.setVisibility(View.GONE);
            binding.thirdButton.setVisibility(View.GONE);
        } else {
            binding.firstButton.setVisibility(View.VISIBLE);
            binding.thirdButton.setVisibility(View.VISIBLE);
            // setText with an int treats the value as a string resource id.
            binding.firstButton.setText(btnLeft);
            binding.thirdButton.setText(btnRight);
        }

        // The middle button is independent of the pair above and shows whenever its id is set.
        if (btnNeutral == -1) {
            binding.secondButton.setVisibility(View.GONE);
        } else {
            binding.secondButton.setVisibility(View.VISIBLE);
            binding.secondButton.setText(btnNeutral);
        }
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_intercept_left: // left
                dismiss();
                break;
            case R.id.btn_keep_one_middle: // neutral
                // Without a callback the neutral click still closes the dialog.
                if (callback != null) {
                    callback.onNeutralClick();
                }
                dismiss();
                break;
            case R.id.btn_intercept_right: // right
                if (callback != null) {
                    // onConfirm runs before dismiss, so the callback fires while the dialog is
                    // still showing.
                    callback.onConfirm();
                }
                dismiss();
            default:
                break;
        }
    }

    @Override
    public void onDataBound(View view, Object event) {

    }
}

/*
 * Shows a hint dialog with a content text, an optional message and up to two buttons, configured
 * from the inherited DialogConfig. newInstance stores the config in the arguments under
 * "dialog_key". initData runs initView, which binds rootView, routes clicks through a ClickHandler
 * to onViewClick and sets or hides each view. The ConfirmCallback from setCallback is told about
 * cancel or confirm before the dialog dismisses.
 */
package com.brivitro.families.ztofamilies.view;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.brivitro.families.ztofamilies.ConfirmCallback;
import com.brivitro.families.ztofamilies.ClickHandler;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.ViewClickListener;
import com.brivitro.families.ztofamilies.databinding.DialogStoreCertifiDoorVideoHintBinding;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.families.ztofamilies.res.widget.dialog.BaseDialog;

public class SotreCertifiDoorVideoHintDialog extends BaseDialog implements ViewClickListener {
    public DialogStoreCertifiDoorVideoHintBinding binding;
    public ConfirmCallback mCallback;

    public static SotreCertifiDoorVideoHintDialog newInstance(DialogConfig config) {
        SotreCertifiDoorVideoHintDialog dialog = new SotreCertifiDoorVideoHintDialog();
        Bundle args = new Bundle();
        args.putParcelable("dialog_key", config);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
    }

    public void setCallback(ConfirmCallback callback) {
        this.mCallback = callback;
    }

    public final void initView() {
        binding = DataBindingUtil.bind(rootView);
        binding.setModel(new ClickHandler<>(this));
        String content = null;
        // -1 means unset. With a null config the content keeps its layout text, and the message
        // and both buttons are hidden.
        int contentRes = -1, leftBtnRes = -1, rightBtnRes = -1, titleRes = -1;
        if (config != null) {
            contentRes = config.getContentRes();
            leftBtnRes = config.getLefeBtnRes();
            rightBtnRes = config.getRightBtnRes();
            titleRes = config.getTitleRes();
            content = config.getContentStr();
        }
        // Content goes into mTitle as plain text, with the resource id taking priority over the
        // string.
        if (contentRes != -1) {
            binding.mTitle.setText(contentRes);
        } else if (content != null) {
            binding.mTitle.setText(content);
        }

        // Only a title resource fills mMessage, since the config's title string is not read.
        // Without a resource the view is hidden.
        if (titleRes != -1) {
            binding.mMessage.setText(titleRes);
        } else {
            binding.mMessage.setVisibility(View.GONE);
        }

        // The left button resource labels mConfirmButton and the right one labels mCancelButton. A
        // lookup that throws NotFoundException is printed, and everything after it in this block
        // is skipped.
        try {
            if (leftBtnRes != -1) {
                String leftButton = context.getResources().getString(leftBtnRes);
                binding.mConfirmButton.setText(leftButton);
            } else {
                binding.mConfirmButton.setVisibility(View.GONE);
            }

            if (rightBtnRes != -1) {
                String rightButton = context.getResources().getString(rightBtnRes);
                binding.mCancelButton.setText(rightButton);
            } else {
                binding.mCancelButton.setVisibility(View.GONE);
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewClick(View view) {
        // Clicks are matched by view id. close_button only dismisses, while btn_cancel and
        // btn_confirm first notify the callback when one is set. Unknown ids do nothing.
        switch (view.getId()) {
            case R.id.close_button:
                dismiss();
                break;
            case R.id.btn_cancel:
                if (mCallback != null) {
                    mCallback.onCancel();
                }
                dismiss();
                break;
            case R.id.btn_confirm:
                if (mCallback != null) {
                    mCallback.onConfirm();
                }
                dismiss();
                break;
        }
    }

    @Override
    public void onDataBound(View view, Object object) {

    }
}

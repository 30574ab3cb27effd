/*
 * Builds a two-button confirmation dialog from a DialogConfig and reports which button was
 * pressed. newInstance stores the config in the arguments under "dialog_key". initData then runs
 * initView, which binds rootView, routes clicks through a ClickHandler back to onViewClick, and
 * fills or hides each view from the inherited config. A ConfirmCallback given to setCallback
 * receives onCancel or onConfirm before the dialog closes.
 */
package com.brivitro.families.ztofamilies.view;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingUtil;

import com.brivitro.families.ztofamilies.ConfirmCallback;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.ClickHandler;
import com.brivitro.families.ztofamilies.ViewClickListener;
import com.brivitro.families.ztofamilies.databinding.BasicDialogOkCancelBinding;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.families.ztofamilies.res.widget.dialog.BaseDialog;

public class BasicOkCancelDialog extends BaseDialog implements ViewClickListener {
    public BasicDialogOkCancelBinding binding;
    public ConfirmCallback callback;

    public static BasicOkCancelDialog newInstance(DialogConfig config) {
        BasicOkCancelDialog dialog = new BasicOkCancelDialog();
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
        this.callback = callback;
    }

    public final void initView() {
        binding = DataBindingUtil.bind(rootView);
        binding.setHandler(new ClickHandler<>(this));
        String content = null;
        String title = null;
        // -1 marks a resource as unset. With a null config these defaults leave the content
        // untouched and hide the message view, the close button and both buttons.
        int contentRes = -1, leftBtnRes = -1, rightBtnRes = -1, titleRes = -1;
        boolean showCloseBtn = false;
        if (config != null) {
            contentRes = config.getContentRes();
            leftBtnRes = config.getLefeBtnRes();
            rightBtnRes = config.getRightBtnRes();
            titleRes = config.getTitleRes();
            title = config.getTitleStr();
            content = config.getContentStr();
            showCloseBtn = config.isShowClose();
        }
        // A content resource takes priority over the content string. Either one is parsed as HTML
        // with flag 0 (legacy mode) and shown in titleView.
        if (contentRes != -1) {
            binding.titleView.setText(HtmlCompat.fromHtml(getString(contentRes), 0));
        } else if (content != null) {
            binding.titleView.setText(HtmlCompat.fromHtml(content, 0));
        }

        // The title goes into messageView: a resource id first, then a non-empty string. Otherwise
        // the view is removed from the layout.
        if (titleRes != -1) {
            binding.messageView.setText(titleRes);
        } else if (!StringUtils.isEmpty(title)) {
            binding.messageView.setText(title);
        } else {
            binding.messageView.setVisibility(View.GONE);
        }

        if (showCloseBtn) {
            binding.closeButton.setVisibility(View.VISIBLE);
        } else {
            binding.closeButton.setVisibility(View.GONE);
        }

        // Both button lookups share one try block, so a missing left-button string also skips the
        // right button, which keeps its layout text.
        try {
            if (leftBtnRes != -1) {
                String leftButton = context.getResources().getString(leftBtnRes);
                binding.negativeButton.setText(leftButton);
            } else {
                binding.negativeButton.setVisibility(View.GONE);
            }

            if (rightBtnRes != -1) {
                String rightButton = context.getResources().getString(rightBtnRes);
                binding.positiveButton.setText(rightButton);
            } else {
                binding.positiveButton.setVisibility(View.GONE);
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewClick(View view) {
        // Close only dismisses. Cancel and confirm first call the callback, when one is set, and
        // then dismiss. Other ids are ignored.
        switch (view.getId()) {
            case R.id.close_button:
                dismiss();
                break;
            case R.id.btn_cancel:
                if (callback != null) {
                    callback.onCancel();
                }
                dismiss();
                break;
            case R.id.btn_confirm:
                if (callback != null) {
                    callback.onConfirm();
                }
                dismiss();
                break;
        }
    }

    /**
     * Nothing to do after binding, because initView has already filled the views.
     */
    @Override
    public void onDataBound(View view, Object object) {

    }
}

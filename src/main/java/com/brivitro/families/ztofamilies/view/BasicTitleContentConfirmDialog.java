/*
 * Shows a single-button dialog with a title, a content text and an optional content background,
 * all taken from the inherited DialogConfig. newInstance puts the config into the arguments under
 * "dialog_key". initData calls initView, which binds rootView and wires clicks through a
 * ClickHandler to onViewClick. Pressing the middle button notifies the ConfirmListener, if one is
 * set, and closes the dialog.
 */
package com.brivitro.families.ztofamilies.view;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.brivitro.families.ztofamilies.ConfirmListener;
import com.brivitro.families.ztofamilies.ClickHandler;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.ViewClickListener;
import com.brivitro.families.ztofamilies.databinding.BasicDialogTitleContentConfirmBinding;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.families.ztofamilies.res.widget.dialog.BaseDialog;

public class BasicTitleContentConfirmDialog extends BaseDialog implements ViewClickListener {
    public ConfirmListener callback;
    public BasicDialogTitleContentConfirmBinding binding;

    public static BasicTitleContentConfirmDialog newInstance(DialogConfig config) {
        BasicTitleContentConfirmDialog dialog = new BasicTitleContentConfirmDialog();
        Bundle args = new Bundle();
        args.putParcelable("dialog_key", config);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
    }

    public void setCallback(ConfirmListener callback) {
        this.callback = callback;
    }

    public final void initView() {
        binding = DataBindingUtil.bind(rootView);
        binding.setDialogData(new ClickHandler<>(this));
        // Resources default to -1 and strings to empty. A null config therefore shows an empty
        // title and content and keeps the layout's button text and background.
        int contentRes = -1, titleRes = -1, confirmBtnRes = -1, bgRes = -1;
        String title = "", content = "";
        if (config != null) {
            contentRes = config.getContentRes();
            titleRes = config.getTitleRes();
            confirmBtnRes = config.getMiddleBtnRes();
            title = config.getTitleStr();
            content = config.getContentStr();
            bgRes = config.getBackgroundRes();
        }
        // Any negative id counts as unset here, so the string is used. For example, titleRes -1
        // with title "Notice" shows "Notice".
        if (titleRes < 0) {
            binding.titleView.setText(title);
        } else {
            binding.titleView.setText(titleRes);
        }
        if (contentRes < 0) {
            binding.contentView.setText(content);
        } else {
            binding.contentView.setText(contentRes);
        }

        // Only -1 skips the background. The drawable is loaded through ResourceUtils and applied
        // to the content view, not to the whole dialog.
        if (bgRes != -1) {
            binding.contentView.setBackground(ResourceUtils.getDrawable(bgRes));
        }

        if (confirmBtnRes != -1) {
            binding.confirmText.setText(confirmBtnRes);
        }
    }

    @Override
    public void onViewClick(View view) {
        int id = view.getId();

        switch (id) {
            case R.id.middle_button:
                if (null != callback) {
                    callback.onConfirm();
                }
                // dismissAllowingStateLoss lets the dialog close even after the host has saved its
                // state, at the cost of that dismissal not being recorded.
                dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public void onDataBound(View view, Object object) {

    }
}

/*
 * A confirm dialog whose texts come from the DialogConfig passed in its arguments, plus options
 * set through setOptions. initData builds the view once by binding the layout, filling the texts
 * from the config and showing either the content block or the spacer. A submit click calls the
 * listener and then closes the dialog; a cancel click only closes it. setOptions must run before
 * initData, because initView reads those fields only once.
 */
package com.brivitro.families.ztofamilies.business.account.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingUtil;

import com.brivitro.families.ztofamilies.ClickHandler;
import com.brivitro.families.ztofamilies.ConfirmListener;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.ViewClickListener;
import com.brivitro.families.ztofamilies.databinding.AccountDialogMissVerRealNameBinding;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.families.ztofamilies.res.widget.dialog.BaseDialog;

public class MissVerRealNameDialog extends BaseDialog implements ViewClickListener {

    public ConfirmListener listener;
    public boolean showMissVerify = false;
    public String extraHtml = null;
    public AccountDialogMissVerRealNameBinding binding;

    /**
     * Stores the config under "dialog_key" in the fragment arguments, so it is kept when the
     * system recreates the dialog.
     */
    public static MissVerRealNameDialog newInstance(DialogConfig config) {
        MissVerRealNameDialog dialog = new MissVerRealNameDialog();
        Bundle args = new Bundle();
        args.putParcelable("dialog_key", config);
        dialog.setArguments(args);
        return dialog;
    }

    public final void initView() {
        // The ClickHandler passed to the binding routes clicks back to onViewClick on this dialog.
        binding = DataBindingUtil.bind(rootView);
        ClickHandler<MissVerRealNameDialog> handler = new ClickHandler<>(this);
        binding.setModel(handler);

        // With no config, both texts keep their layout defaults. Only the visibility and extra
        // HTML steps below still run.
        if (config != null) {
            // The config's content string goes into titleText as HTML, and its title string goes
            // into messageText as plain text.
            if (TextUtils.isEmpty(config.getContentStr())) {
                binding.titleText.setText("");
            } else {
                binding.titleText.setText(HtmlCompat.fromHtml(config.getContentStr(), HtmlCompat.FROM_HTML_MODE_LEGACY));
            }
            binding.cancelButton.setText(config.getMiddleBtnStr());
            if (TextUtils.isEmpty(config.getTitleStr())) {
                binding.messageText.setText("");
            } else {
                binding.messageText.setText(config.getTitleStr());
            }
        }

        // Exactly one of contentLayout and spacer is visible, so the layout keeps its height
        // either way.
        if (showMissVerify) {
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.spacer.setVisibility(View.GONE);
        } else {
            binding.contentLayout.setVisibility(View.GONE);
            binding.spacer.setVisibility(View.VISIBLE);
        }

        // Extra html text overrides the configured content
        if (!StringUtils.isEmpty(extraHtml)) {
            binding.titleText.setText(HtmlCompat.fromHtml(extraHtml, HtmlCompat.FROM_HTML_MODE_LEGACY));
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
    }

    public void setOptions(ConfirmListener listener, boolean showMissVerify, String extraHtml) {
        this.listener = listener;
        this.showMissVerify = showMissVerify;
        this.extraHtml = extraHtml;
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.cancelButton:
                dismiss();
                break;
            // The listener runs before dismiss, and a null listener still closes the dialog.
            case R.id.submitButton:
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
                break;
        }
    }

    @Override
    public void onDataBound(View view, Object extraObj) {
    }

}

/*
 * Shows a message dialog whose title, content and middle-button texts come from resource ids in
 * the inherited config. initData copies the ids first and then binds the view. An id of -1 leaves
 * that view's layout text unchanged. Only the know button reacts, and it dismisses the dialog.
 */
package com.brivitro.families.ztofamilies.business.pending.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.brivitro.families.ztofamilies.ClickHandler;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.SendUrgedSms;
import com.brivitro.families.ztofamilies.ViewClickListener;
import com.brivitro.families.ztofamilies.res.widget.dialog.BaseDialog;

public class SendUrgedSmsSuccessDialog extends BaseDialog implements ViewClickListener {
    public SendUrgedSms binding;

    public int titleRes;
    public int contentRes;
    public int middleBtnRes;

    @Override
    public void initData(Bundle instance) {
        loadResources();
        initView();
    }

    /**
     * When there is no config, all three ids keep their default values.
     */
    public final void loadResources() {
        if (config == null) {
            return;
        }

        this.titleRes = config.getTitleRes();
        this.contentRes = config.getContentRes();
        this.middleBtnRes = config.getMiddleBtnRes();
    }

    public final void setContent(TextView textView) {
        // -1 means "no override". Any other value is looked up as a string resource.
        if (contentRes != -1) {
            textView.setText(context.getResources().getString(contentRes));
        }
    }

    public final void setMiddleButton(TextView textView) {
        if (middleBtnRes != -1) {
            textView.setText(context.getResources().getString(middleBtnRes));
        }
    }

    public final void setTitle(TextView textView) {
        if (titleRes != -1) {
            textView.setText(context.getResources().getString(titleRes));
        }
    }

    public final void initView() {
        // Each setter below reads an id copied by loadResources, so loadResources has to run
        // before this.
        binding = DataBindingUtil.bind(rootView);
        binding.setPresenter(new ClickHandler<>(this));
        setTitle(binding.messageText);
        setContent(binding.cancelButton);
        setMiddleButton(binding.sendButton);
    }

    @Override
    public void onViewClick(View view) {
        // Clicks on any other view id are ignored.
        if (view.getId() == R.id.knowButton) {
            dismiss();
        }
    }

    @Override
    public void onClickEvent(View view, Object model) {

    }
}

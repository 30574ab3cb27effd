/*
 * Shows an SMS activity dialog whose title, content and middle-button texts come from string
 * resource ids in the DialogConfig. initData must run loadConfig before initView, since initView
 * reads the ids that loadConfig copies. An id left at -1 keeps whatever text the layout already
 * has. Clicks come back through onViewClick, where the report button notifies the ConfirmListener
 * and the close button dismisses.
 */
package com.brivitro.families.ztofamilies.business.activity.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.brivitro.families.ztofamilies.ClickHandler;
import com.brivitro.families.ztofamilies.ConfirmListener;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import com.brivitro.families.ztofamilies.databinding.ActivityDialogSmsBinding;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.families.ztofamilies.res.widget.dialog.BaseDialog;

public class SmsActivityDialog extends BaseDialog implements OnViewClickListener {

    public ActivityDialogSmsBinding binding;

    /**
     * -1 marks no resource, and each setter skips its TextView for it; for example, a config with
     * only a title id sets the title and leaves the content and button text unchanged.
     */
    public int titleRes = -1, contentRes = -1, middleBtnRes = -1;

    public ConfirmListener listener;

    @Override
    public void initData(Bundle savedInstanceState) {

        loadConfig();

        initView();
    }

    public final void loadConfig() {
        // With no config the three ids keep their current values, -1 by default, so initView
        // changes no text.
        DialogConfig config = this.config;
        if (config == null) {
            return;
        }
        titleRes = config.getTitleRes();
        contentRes = config.getContentRes();
        middleBtnRes = config.getMiddleBtnRes();
    }

    public final void setContentText(TextView tvContent) {
        if (contentRes != -1) {
            tvContent.setText(context.getResources().getString(contentRes));
        }
    }

    public final void setMiddleButtonText(TextView tvButton) {
        if (middleBtnRes != -1) {
            tvButton.setText(context.getResources().getString(middleBtnRes));
        }
    }

    public final void setTitleText(TextView tvTitle) {
        if (titleRes != -1) {
            tvTitle.setText(context.getResources().getString(titleRes));
        }
    }

    public final void initView() {

        binding = DataBindingUtil.bind(rootView);
        binding.setViewModel(new ClickHandler<>(this));

        // The title goes into valueView, the content into subtitleView and the button text into
        // titleView.
        setTitleText(binding.valueView);

        setContentText(binding.subtitleView);

        setMiddleButtonText(binding.titleView);
    }

    @Override
    public void onItemClick(View v, Object item) {

    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.SmsActivity_report:
                // Without a listener the report click does nothing, not even dismiss.
                if (listener!= null){
                    listener.onConfirm();
                    dismiss();
                }
                break;
            case R.id.close:
                dismiss();
                break;
        }
    }
}

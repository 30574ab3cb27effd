/*
 * Dialog that shows a count of defined waybills and a count of suspected waybills, with cancel and
 * confirm buttons. The caller builds it with newInstance, which stores the DialogConfig under
 * "dialog_key", and calls setWaybillData to supply the callback and both counts. initData(Bundle)
 * first copies title and button resource ids from config, then binds the layout and writes the
 * texts. Either button notifies the callback, if one is set, and then dismisses the dialog.
 */
package com.brivitro.families.ztofamilies.business.outbound.widget;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingUtil;

import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.DialogCallback;
import com.brivitro.families.ztofamilies.MoreWaybill;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.families.ztofamilies.res.widget.dialog.BaseDialog;

public class MoreWaybillDialog extends BaseDialog implements OnViewClickListener {

    public MoreWaybill binding;
    /**
     * A value of -1 means not configured, so the matching setter leaves the layout's own text.
     */
    public int titleResId = -1;
    public int leftBtnResId = -1;
    public int rightBtnResId = -1;
    /**
     * The counts are read only once, in bindCounts during initView, so they must be set through
     * setWaybillData before the view is bound.
     */
    public int definedCount;
    public int suspectedCount;
    /**
     * Can be null, in which case clicks still dismiss the dialog.
     */
    public DialogCallback listener;


    public static MoreWaybillDialog newInstance(DialogConfig dialogConfig) {
        MoreWaybillDialog dialog = new MoreWaybillDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("dialog_key", dialogConfig);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The ids must be copied before initView uses them, so this order matters.
        initData();
        initView();
    }

    public final void initData() {
        // Without a config every id stays -1 and all three texts keep their layout defaults.
        if (config == null) {
            return;
        }
        titleResId = config.getTitleRes();
        leftBtnResId = config.getLefeBtnRes();
        rightBtnResId = config.getRightBtnRes();
    }

    public final void initView() {
        binding = DataBindingUtil.bind(rootView);
        // A DialogBinder wrapping this dialog is handed to the layout's waybill variable.
        binding.setWaybill(new DialogBinder<>(this));
        setTitleText(binding.titleText);
        bindCounts();
        setLeftBtnText(binding.leftButton);
        setRightBtnText(binding.rightButton);
    }

    public final void setLeftBtnText(TextView cancelView) {
        if (leftBtnResId == -1) {
            return;
        }
        cancelView.setText(context.getResources().getString(leftBtnResId));
    }

    public final void setTitleText(TextView title) {
        if (titleResId == -1) {
            return;
        }
        title.setText(context.getResources().getString(titleResId));
    }

    public final void setRightBtnText(TextView confirmView) {
        if (rightBtnResId == -1) {
            return;
        }
        // Only the right-button lookup catches a missing resource, which leaves the default text
        // in place.
        try {
            confirmView.setText(context.getResources().getString(rightBtnResId));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewClick(View view) {
        int id = view.getId();
        switch (id) {
            // Cancel calls onCancel and confirm calls onConfirm, each before dismissing; other ids
            // are ignored.
            case R.id.cancel_btn:
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
                break;
            case R.id.confirm_btn:
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(View view, Object data) {

    }

    /**
     * Only stores the values, so a call after the view is bound does not update the displayed
     * counts.
     */
    public void setWaybillData(DialogCallback dialogCallback, int definedCount, int suspectedCount) {
        this.listener = dialogCallback;
        this.definedCount = definedCount;
        this.suspectedCount = suspectedCount;
    }

    public final void bindCounts() {
        String tip1 = ResourceUtils.getString(R.string.outbound_dialog_define_waybill_num);
        String tip2 = ResourceUtils.getString(R.string.outbound_dialog_suspected_waybill_num);
        // The labels come from HTML string resources and are parsed in legacy mode.
        binding.defineLabel.setText(HtmlCompat.fromHtml(tip1, HtmlCompat.FROM_HTML_MODE_LEGACY));
        binding.suspectLabel.setText(HtmlCompat.fromHtml(tip2, HtmlCompat.FROM_HTML_MODE_LEGACY));
        // Each count is formatted through the same label resource, for example a definedCount of 3
        // is passed as that resource's argument.
        binding.definedCountText.setText(ResourceUtils.getFormattedString(R.string.outbound_dialog_count_label, definedCount));
        binding.suspectedCountText.setText(ResourceUtils.getFormattedString(R.string.outbound_dialog_count_label, suspectedCount));
    }
}

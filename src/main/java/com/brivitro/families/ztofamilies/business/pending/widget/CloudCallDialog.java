/*
 * Shows a confirm dialog with two counts. Each count is put into a string resource as coloured,
 * enlarged HTML text. Callers create it with newInstance and must call setCounts before the view
 * is set up. The ConfirmListener runs only when OK is tapped, and cancel just closes the dialog.
 */
package com.brivitro.families.ztofamilies.business.pending.widget;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.CloudCall;
import com.brivitro.families.ztofamilies.ClickHandler;
import com.brivitro.families.ztofamilies.ConfirmListener;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.ViewClickListener;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.families.ztofamilies.res.widget.dialog.BaseDialog;

public class CloudCallDialog extends BaseDialog implements ViewClickListener {
    public int supportCount;
    public int unsupportCount;
    public ConfirmListener callback;

    /**
     * Puts the DialogConfig into the arguments bundle under "dialog_key". The counts and callback
     * are not part of this bundle and have to be set separately through setCounts.
     */
    public static CloudCallDialog newInstance(DialogConfig config) {
        CloudCallDialog dialog = new CloudCallDialog();
        Bundle args = new Bundle();
        args.putParcelable("dialog_key", config);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void initData(Bundle instance) {
        initView();
    }

    // Counts of items that do and do not support cloud calls, and the action run on confirm
    public void setCounts(int supportCount, int unsupportCount, ConfirmListener callback) {
        // These values are only stored here. initView builds the text from them once, so calling
        // this after the view is set up does not change what the dialog shows.
        this.supportCount = supportCount;
        this.unsupportCount = unsupportCount;
        this.callback = callback;
    }

    public final void initView() {
        CloudCall binding = DataBindingUtil.bind(rootView);
        binding.setModel(new ClickHandler<>(this));

        String supportCountString = ResourceUtils.getString(R.string.pending_dialog_support_cloud_call_count);
        // Fills the resource's placeholder with the number wrapped in font and big tags, and
        // Html.fromHtml then renders them. For example, a supportCount of 3 becomes <big>3</big>
        // inside a coloured font tag.
        String supportCountText = String.format(supportCountString,
                "<font color=\"#35B8FB\"><big>" + supportCount + "</big></font>");
        // mobileText shows the supported count and nameText the unsupported one, each built the
        // same way with its own colour.
        binding.mobileText.setText(Html.fromHtml(supportCountText));

        String unsupportCountString = ResourceUtils.getString(R.string.pending_dialog_not_support_cloud_call_count);
        String unsupportCountText = String.format(unsupportCountString,
                "<font color=\"#FF7979\"><big>" + unsupportCount + "</big></font>");
        binding.nameText.setText(Html.fromHtml(unsupportCountText));
    }

    @Override
    public void onViewClick(View v) {
        // OK closes the dialog before running the callback. If no callback was set, it only
        // closes.
        if (v.getId() == R.id.okButton) {
            dismiss();
            if (callback != null) {
                callback.onConfirm();
            }
        } else if (v.getId() == R.id.cancelButton) {
            dismiss();
        }
    }

    @Override
    public void onClickEvent(View v, Object model) {

    }
}

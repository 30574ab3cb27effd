/*
 * Asks the user to confirm signing for a parcel, showing a warning and a line built from the
 * waybill number, phone and leave info. newInstance stores the dialog config in the arguments,
 * setParams supplies the text and the listener, and initData then builds the view. setParams must
 * therefore come before the dialog creates its view, or the line shows null values.
 */
package com.brivitro.families.ztofamilies.business.query.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingUtil;

import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.ClickHandler;
import com.brivitro.families.ztofamilies.ConfirmListener;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.ViewClickListener;
import com.brivitro.families.ztofamilies.databinding.QueryDialogSignWithoutOutboundBinding;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.families.ztofamilies.res.widget.dialog.BaseDialog;

public class ConfirmSignDialog extends BaseDialog implements ViewClickListener {
    public ConfirmListener listener;
    public String billCode;
    public String leaveInfo;
    public String phone;
    public QueryDialogSignWithoutOutboundBinding binding;

    public static ConfirmSignDialog newInstance(DialogConfig config) {
        ConfirmSignDialog dialog = new ConfirmSignDialog();
        Bundle args = new Bundle();
        args.putParcelable("dialog_key", config);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
    }

    /**
     * The parameter order differs from the template order used in initView, which is billCode,
     * phone, leaveInfo.
     */
    public void setParams(ConfirmListener listener, String billCode, String phone, String leaveInfo) {
        this.listener = listener;
        this.billCode = billCode;
        this.leaveInfo = leaveInfo;
        this.phone = phone;
    }

    public final void initView() {
        binding = DataBindingUtil.bind(rootView);
        binding.setClickHandler(new ClickHandler<>(this));

        String templateWarning = ResourceUtils.getString(R.string.query_exp_dialog_sign_without_outbound_warning);
        // Legacy HTML mode renders the markup in the warning resource instead of showing the tags
        // as text.
        binding.tvWarning.setText(HtmlCompat.fromHtml(templateWarning, HtmlCompat.FROM_HTML_MODE_LEGACY));

        String templateContent = ResourceUtils.getFormattedString(R.string.query_exp_dialog_template_content, billCode, phone, leaveInfo);
        binding.tvContent.setText(templateContent);
    }

    @Override
    public void onDataBound(View contentView, Object bindEntity) {

    }

    @Override
    public void onViewClick(View v) {
        int id = v.getId();
        if (id == com.brivitro.framework.original.R.id.tv_cancel) {
            dismiss();
        } else if (id == com.brivitro.families.ztofamilies.R.id.tv_confirm) {
            // Confirm closes the dialog first and then calls the listener if one was set; cancel
            // only closes.
            dismiss();
            if (null != listener) {
                listener.onConfirm();
            }
        }
    }
}

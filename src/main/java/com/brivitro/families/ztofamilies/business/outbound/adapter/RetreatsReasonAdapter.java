/*
 * Shows a list of return reasons and marks the rows whose code equals selectedCode, with each
 * row's look decided on bind.
 */
package com.brivitro.families.ztofamilies.business.outbound.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.marketdomin.entity.result.outbound.RetreatsOutReason;

public class RetreatsReasonAdapter extends BaseQuickAdapter<RetreatsOutReason, BaseViewHolder> {

    public String selectedCode;

    public RetreatsReasonAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RetreatsOutReason item) {
        helper.setText(R.id.tv_reason, item.getValue());
        // A null or empty selectedCode marks no row. Otherwise matching rows show the check icon
        // and use the highlight color, and all other rows revert to black.
        boolean checked = StringUtils.isEmpty(selectedCode)? false : selectedCode.equals(item.getCode());
        helper.setVisible(R.id.iv_selected, checked);
        helper.setTextColor(R.id.tv_reason, ResourceUtils.getColor(checked? R.color.ui_color_blue:R.color.black));
    }

    public void setSelectedCode(String selectedCode) {
        // Rebinds every row so that the previously marked row is cleared.
        this.selectedCode = selectedCode;
        notifyDataSetChanged();
    }

}

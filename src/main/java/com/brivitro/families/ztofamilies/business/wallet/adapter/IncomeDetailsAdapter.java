/*
 * Shows account transactions in the shared income row layout. Each row gets the transaction type
 * name and the amount with "元". It also gets two lines formatted from string resources: one holds
 * the business number and the other the creation date formatted by DateUtil. Each value is wrapped
 * in a dark font tag before the whole line is parsed as HTML.
 */
package com.brivitro.families.ztofamilies.business.wallet.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.DateUtil;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.marketdomin.entity.result.wallet.IncomeDetailsBean;

/**
 * 账户明细列表
 */

public class IncomeDetailsAdapter extends BaseQuickAdapter<IncomeDetailsBean, BaseViewHolder> {

    public IncomeDetailsAdapter() {
        super(R.layout.wallet_item_income_details);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, IncomeDetailsBean item) {
        holder.setText(R.id.tv_income_name, item.getTransactionTypeCnName());

        holder.setText(R.id.tv_income_money, item.getHappenAmount() + "元");

        TextView tvIncomeCategory = holder.getView(R.id.tv_category);
        // The resource string supplies the grey label text, and the value is wrapped in its font
        // tag before formatting, so only the value is drawn in dark gray.
        tvIncomeCategory.setText(HtmlCompat.fromHtml(ResourceUtils.formatString(R.string.wallet_subsidy_no_des,
                "<font color=\"#333333\">" + item.getBizNo() + "</font>"), HtmlCompat.FROM_HTML_MODE_LEGACY));

        TextView tvIncomeTime = holder.getView(R.id.tv_income_time);
        tvIncomeTime.setText(HtmlCompat.fromHtml(ResourceUtils.formatString(R.string.wallet_subsidy_income_time_des,
                "<font color=\"#333333\">" + DateUtil.formatDate(item.getGmtCreate()) + "</font>"), HtmlCompat.FROM_HTML_MODE_LEGACY));
    }
}

/*
 * Shows settlement bills in the row layout shared with the income list, using that layout's views
 * for bill fields. The settlement date goes in the name view, and the status appears as colored
 * text for codes 0, 10 and 20. The bill code, total amount, outbound count and cooperation site
 * are shown as two-color labels that buildLabel builds from HTML font tags.
 */
package com.brivitro.families.ztofamilies.business.wallet.adapter;

import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivitro.componentlib.R;
import com.brivitro.marketdomin.entity.result.wallet.IncomeDetailsBean;

/**
 * 账单明细列表
 */
public class BillDetailsAdapter extends BaseQuickAdapter<IncomeDetailsBean, BaseViewHolder> {

    /**
     * The layout is the same one IncomeDetailsAdapter uses, which explains why the view ids do not
     * match the fields shown in them.
     */
    public BillDetailsAdapter() {
        super(R.layout.wallet_item_income_details);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, IncomeDetailsBean item) {
        TextView tvName = holder.getView(R.id.tv_bill_count);
        TextView tvMoney = holder.getView(R.id.tv_cooperation_site);
        TextView tvTime = holder.getView(R.id.view108);

        // These views are set visible on every bind, so a recycled row is always shown the same
        // way.
        tvName.setVisibility(View.VISIBLE);
        tvMoney.setVisibility(View.VISIBLE);

        holder.setText(R.id.tv_income_name, item.getSettlementBillDateString());

        // Only codes 0, 10 and 20 set this text. For any other code tvTime keeps the text it had,
        // so a recycled row shows the status of the item bound before.
        if(item.getBillStatus() == 0){
            tvTime.setText(HtmlCompat.fromHtml("<font color='#FF4A50'>待确认</font>", HtmlCompat.FROM_HTML_MODE_LEGACY));
        }else if(item.getBillStatus() == 10){
            tvTime.setText(HtmlCompat.fromHtml("<font color='#FF4A50'>结算中</font>", HtmlCompat.FROM_HTML_MODE_LEGACY));
        }else if(item.getBillStatus() == 20) {
            tvTime.setText(HtmlCompat.fromHtml("<font color='#666666'>已结算</font>", HtmlCompat.FROM_HTML_MODE_LEGACY));
        }

        TextView tvBillNo = holder.getView(R.id.tv_category);
        tvBillNo.setVisibility(View.VISIBLE);
        tvBillNo.setText(buildLabel("账单编号：", item.getSettlementBillCode()));

        TextView tvBillPrice = holder.getView(R.id.view3);
        tvBillPrice.setVisibility(View.VISIBLE);
        // The total is joined with "元" as a plain string before it goes into the HTML.
        tvBillPrice.setText(buildLabel("总金额：", item.getSettlementBillAmount() + "元"));

        tvName.setText(buildLabel("出库数量：", item.getBillCount()));
        tvMoney.setText(buildLabel("合作网点：", item.getCooperationSiteName()));
    }

    /**
     * The label and value are put into the markup without escaping, so any HTML in the value is
     * parsed as markup. For example, buildLabel("总金额：", "12.5元") gives a grey label followed by a
     * dark value.
     */
    public final Spanned buildLabel(String label, String value) {
        return HtmlCompat.fromHtml(
                "<font color='#666666'>" + label + "</font>" +
                        "<font color='#333333'>" + value + "</font>",
                HtmlCompat.FROM_HTML_MODE_LEGACY
        );
    }
}

/*
 * Shows income and expense statistic rows with the date, the category label, a signed amount and
 * the business name. The sign and the label are chosen by matching the item's category string
 * against the income and expense values. The labels come from the wallet_deal_type string array,
 * which is loaded once in the constructor.
 */
package com.brivitro.families.ztofamilies.business.wallet.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivitro.componentlib.R;
import com.brivitro.marketdomin.entity.result.wallet.WalletIncomingExpenditureStatisticsResult;

/**
 * 支持服务商
 * 收支统计
 */
public class StatisticsItemAdapter extends BaseQuickAdapter<WalletIncomingExpenditureStatisticsResult.InComingExpenditureItem, BaseViewHolder> {

    /**
     * Only indexes 1 and 2 are read, so the array needs at least three entries.
     */
    public final String[] dealTypes;



    public StatisticsItemAdapter(Context context) {
        super(R.layout.wallet_item_statistics_item);

        dealTypes = context.getResources().getStringArray(R.array.wallet_deal_type);
    }

    @Override
    public void convert(BaseViewHolder holder, WalletIncomingExpenditureStatisticsResult.InComingExpenditureItem item) {
        if (item == null) {
            return;
        }
        // 日期
        holder.setText(R.id.txt_time, item.getGmtCreated());

        // 支出/收入类别, 金额
        String money;

        // Income gets a "+" sign and label 1, and expense gets a "-" sign and label 2. For
        // example, an expense with a fund of "20.00" shows "-20.00". Any other category shows the
        // amount without a sign and leaves txt_type unchanged from the row's earlier binding.
        switch (item.getCategory()) {
            case "收入":
                //  收入
                money = "+";
                holder.setText(R.id.txt_type, dealTypes[1]);
                break;

            case "支出":
                // 支出
                money = "-";
                holder.setText(R.id.txt_type, dealTypes[2]);
                break;
            default:
                money = "";
                break;
        }

        holder.setText(R.id.txt_money, money + item.getBusinessChangeFund());

        holder.setText(R.id.txt_profit_from, item.getBusinessCodeName());

    }
}

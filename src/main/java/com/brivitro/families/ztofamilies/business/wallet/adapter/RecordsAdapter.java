/*
 * Shows withdrawal records with a title fixed at construction by account type, the creation time,
 * a status badge and the amount. The badge text comes from the wallet_withdraw_status string
 * array, and the badge colors are chosen by matching the record's status string. The amount is
 * formatted through a currency string resource.
 */
package com.brivitro.families.ztofamilies.business.wallet.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.marketdomin.entity.result.wallet.WalletWithdrawRecordResult;

/**
 * 提现记录adapter
 * 收益补贴-提现记录
 * 支持服务商
 */

public class RecordsAdapter extends BaseQuickAdapter<WalletWithdrawRecordResult.Item, BaseViewHolder> {
    /**
     * "SUBSIDY" gets a literal title, and "SUPBALANCE" and "SHOP_APPORTION_BALANCE" get a title
     * from a resource. Any other type leaves the title null for every row.
     */
    public String title;
    public final String[] statusTexts;

    public RecordsAdapter(Context context, String type) {
        super(R.layout.wallet_item_withdrawal_records);

        if ("SUBSIDY".equals(type)) {
            title = "激励补贴余额提现";
        } else if ("SUPBALANCE".equals(type)
                || "SHOP_APPORTION_BALANCE".equals(type)) {
            title = ResourceUtils.getString(R.string.wallet_balance_withdraw_title);
        }

        // The status array must have at least four entries, because indexes 1 to 3 are read during
        // binding.
        statusTexts = context.getResources().getStringArray(R.array.wallet_withdraw_status);

    }

    @Override
    public void convert(BaseViewHolder holder, WalletWithdrawRecordResult.Item item) {
        if (item == null) {
            return;
        }

        // 类型显示
        holder.setText(com.brivitro.framework.zrn.R.id.txt_title, title);

        // 时间
        holder.setText(R.id.txt_mobile, item.getGmtCreatedString());

        // The server's status string picks the array entry: in progress uses index 2, success
        // index 1 and failure index 3. Any other status leaves txt_status unchanged, so a recycled
        // row keeps the previous badge.
        switch (item.getStatusString()) {
            case "提现中":
                // 提现中
                holder.setText(R.id.txt_status, statusTexts[2]);
                holder.setTextColor(R.id.txt_status, Color.parseColor("#00714B"));
                holder.setBackgroundColor(R.id.txt_status, Color.parseColor("#D4FFF1"));
                break;
            case "提现成功":
                // 提现成功
                holder.setText(R.id.txt_status, statusTexts[1]);
                holder.setTextColor(R.id.txt_status, Color.parseColor("#3950C3"));
                holder.setBackgroundColor(R.id.txt_status, Color.parseColor("#E7F1FF"));
                break;
            case "提现失败":
                // 提现失败
                holder.setText(R.id.txt_status, statusTexts[3]);
                holder.setTextColor(R.id.txt_status, Color.parseColor("#FF6010"));
                holder.setBackgroundColor(R.id.txt_status, Color.parseColor("#FFECE3"));
                break;
            default:
                break;
        }

        // The amount is passed as a format argument to the wallet_rmb_symbol_mony resource.
        holder.setText(R.id.txt_price, mContext.getString(R.string.wallet_rmb_symbol_mony, item.getTotalTradeFund()));
    }
}

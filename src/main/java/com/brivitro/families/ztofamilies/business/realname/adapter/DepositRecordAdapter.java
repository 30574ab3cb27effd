/*
 * Binds each SecurityDepositRecord to one row of the deposit-detail list. It fills in the date,
 * description, status text and amount. It then colours the status text by the record's numeric
 * recharge status.
 */
package com.brivitro.families.ztofamilies.business.realname.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivitro.componentlib.R;
import com.brivitro.marketdomin.entity.result.realname.SecurityDepositRecord;

import java.util.List;

/**
 * 保证金充值明细 Adapter
 */
public class DepositRecordAdapter extends BaseQuickAdapter<SecurityDepositRecord, BaseViewHolder> {

    /**
     * The record list may be null. Every row uses the deposit-detail item layout passed to the
     * base adapter.
     */
    public DepositRecordAdapter(@Nullable List<SecurityDepositRecord> data) {
        super(R.layout.item_security_deposit_detail, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SecurityDepositRecord item) {
        helper.setText(R.id.tv_deposit_date, item.getRechargeTime());
        helper.setText(R.id.tv_record_desc, item.getDesc());
        helper.setText(R.id.tv_recharge_status_desc, item.getRechargeStatusDesc());
        helper.setText(R.id.tv_deposit_money, item.getAmount());

        TextView statusTextView = helper.getView(R.id.tv_recharge_status_desc);
        // Status 1 turns the text green, -1 red and 0 goldenrod. Any other value sets no colour,
        // so the text keeps whatever colour the view already had, which can be a previous item's
        // colour when the row is reused.
        if (item.getRechargeStatus() == 1) {
            statusTextView.setTextColor(ContextCompat.getColor(mContext, R.color.color_green_2aac));
        } else if (item.getRechargeStatus() == -1) {
            statusTextView.setTextColor(ContextCompat.getColor(mContext, R.color.color_red_4a50));
        } else if (item.getRechargeStatus() == 0) {
            statusTextView.setTextColor(ContextCompat.getColor(mContext, R.color.color_goldenrod));
        }
    }
}

/*
 * Binds quick-recharge packages to tappable cards. Packages taking part in an activity get a
 * discount background and a visible gift label. Every card shows the package count and sale price,
 * and a tap on the card passes the item to the listener set with setClickListener. The priceType
 * given to the constructor decides whether the price keeps its fractional part.
 */
package com.brivitro.families.ztofamilies.business.smsmanagement.adapter;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.SpeedyRechargeClickListener;
import com.brivitro.marketdomin.entity.result.smsmanager.SpeedlyReChargeItemBean;

public class SmsSpeedyRechargeAdapter extends BaseQuickAdapter<SpeedlyReChargeItemBean, BaseViewHolder> {
    /**
     * The value 2 cuts the price at its decimal point; any other value shows the full string form.
     */
    public int priceType = 2;

    public SmsSpeedyRechargeAdapter(int priceType) {
        super(R.layout.sms_manager_recycle_item_speedy_recharge);
        this.priceType = priceType;
    }

    @Override
    public void convert(BaseViewHolder helper, SpeedlyReChargeItemBean item) {
        if (item == null) return;
        /**
         * 参与活动的item使用优惠背景并显示赠送条数
         */
        if (item.getAttentActive() == 1) {
            helper.setBackgroundRes(R.id.cl_item, R.drawable.sms_manager_bg_speedy_recharge_item_discounts);
            helper.setVisible(R.id.tv_discounts, true);
        } else {
            helper.setBackgroundRes(R.id.cl_item, R.mipmap.sms_manager_ic_speedly_recharge_item_normal);
            helper.setVisible(R.id.tv_discounts, false);
        }
        // The gift text is set even when the label is hidden, so the view always holds the current
        // item's count.
        helper.setText(R.id.tv_discounts, "赠 " + item.getGiftCount() + "条");
        helper.setText(R.id.tv_sms_count, item.getItemCount() + "条");

        String price = String.valueOf(item.getItemSalePrice());
        // With priceType 2, "12.5" becomes "12" and "30.0" becomes "30"; a price with no dot is
        // shown unchanged.
        if (price.contains(".")) {
            if (priceType == 2) price = price.substring(0, price.indexOf("."));
        }
        helper.setText(R.id.tv_price, "售价 " + price);
        ((ConstraintLayout) helper.getView(R.id.cl_item)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so setClickListener must have been called
                // before the first tap.
                clickListener.onItemClick(item);
            }
        });
    }

    public SpeedyRechargeClickListener clickListener;

    public void setClickListener(SpeedyRechargeClickListener listener) {
        clickListener = listener;
    }
}

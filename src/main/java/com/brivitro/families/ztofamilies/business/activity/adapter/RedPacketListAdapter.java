/*
 * Binds red packet entries to the my_red_packets_item layout. The amount, title, SMS count and
 * grant and end dates are written into text views. The exchange button's label, color and
 * background follow the packet status. Taps on the button are reported through the adapter's
 * child-click listener rather than handled here.
 */
package com.brivitro.families.ztofamilies.business.activity.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivitro.componentlib.R;
import com.brivitro.marketdomin.entity.result.activity.RedPacketListResult;

public class RedPacketListAdapter extends BaseQuickAdapter<RedPacketListResult.RedPacketBean, BaseViewHolder> {

    /**
     * 构造器
     */
    public RedPacketListAdapter() {
        super(R.layout.my_red_packets_item);
    }

    @Override
    public void convert(BaseViewHolder helper, RedPacketListResult.RedPacketBean item) {
        helper.setText(R.id.tv_price, item.getRedPacketAmount());
        helper.setText(R.id.tv_red_packets, item.getTitle());
        // Each of these string resources is a format string filled with one value from the item.
        helper.setText(R.id.tv_grant_sms_num, mContext.getResources().getString(R.string.activity_my_red_packets_sms_num, item.getSmsCnt()));
        helper.setText(R.id.tv_grant_start_time, mContext.getResources().getString(R.string.activity_my_red_packets_grant_start_time, item.getGrantDate()));
        helper.setText(R.id.tv_grant_end_time, mContext.getResources().getString(R.string.activity_my_red_packets_grant_end_time, item.getExchangeEndTime()));

        // Status 1 gives a red, active button labelled "立即兑换". Statuses 2 and 3 give grey buttons
        // with their own labels. The value -1 means nothing was chosen, so for any other status
        // the label is cleared while the color and background stay as the recycled view last had
        // them.
        int status = item.getStatus();
        final TextView btnExchange = helper.getView(R.id.btn_exchange);
        int colorId = -1;
        int btnBgId = -1;
        String text = "";
         switch (status) {
            case 1://红包状态 1:待领取 2:已兑换 3:已失效
                text = "立即兑换";
                colorId = R.color.status_bar_light;
                btnBgId = R.drawable.basic_bg_8_radius_red;
                break;
            case 3: //已失效
                text = "已失效";
                colorId = R.color.color_text_gray;
                btnBgId = R.drawable.basic_bg_8_radius_gray;
                break;
            case 2: //已兑换
                text = "已兑换";
                colorId = R.color.color_text_gray;
                btnBgId = R.drawable.basic_bg_8_radius_gray;
                break;
            default:
        }
        if (colorId > 0) {
            btnExchange.setTextColor(ContextCompat.getColor(mContext, colorId));
        }
        btnExchange.setText(text);
        if (btnBgId > 0) {
            btnExchange.setBackgroundResource(btnBgId);
        }
        // Registers btn_exchange so that taps reach the adapter's OnItemChildClickListener with
        // this item's position.
        helper.addOnClickListener(R.id.btn_exchange);
    }
}

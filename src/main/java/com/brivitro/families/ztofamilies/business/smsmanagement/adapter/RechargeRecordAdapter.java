/*
 * Binds one SMS recharge record to a list row. The status line joins an optional pay type to a
 * state label looked up by the status number, and the status also picks the text colour. The row
 * also shows the price, creation time and quantity, plus a charge-type badge whose outline depends
 * on the type text. Each bind reads only the item and app resources, so rows carry no state
 * between bindings.
 */
package com.brivitro.families.ztofamilies.business.smsmanagement.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.marketdomin.entity.result.SmsRechargeRecord;

public class RechargeRecordAdapter extends BaseQuickAdapter<SmsRechargeRecord, BaseViewHolder> {
    public RechargeRecordAdapter() {
        super(R.layout.sms_manager_recycle_item_recharge_records);
    }

    @Override
    public void convert(BaseViewHolder helper, SmsRechargeRecord item) {
        // The status number is used directly as an index, so it must lie within this array's
        // bounds.
        String[] arrayStatus = ResourceUtils.getStringArray(R.array.sms_management_recharge_record_state_arr);
        String payType = item.getPayType();
        // A null or empty pay type adds no prefix. A pay type P gives "P-" followed by the state
        // label, so status 1 shows "P-" plus the array's second entry.
        payType = StringUtils.isEmpty(payType) ? "" : payType + "-";
        helper.setText(R.id.tv_recharge_status, payType + arrayStatus[item.getStatus()]);
        int colorRes;
        // Statuses 0, 1, 2, 4, 6 and 7 get light blue; 5, 3 and any other value get light black.
        switch (item.getStatus()) {
            case 0:
                colorRes = ResourceUtils.getColor(R.color.basic_text_light_blue_color);
                break;
            case 1:
                colorRes = ResourceUtils.getColor(R.color.basic_text_light_blue_color);
                break;
            case 2:
                colorRes = ResourceUtils.getColor(R.color.basic_text_light_blue_color);
                break;
            case 4:
                colorRes = ResourceUtils.getColor(R.color.basic_text_light_blue_color);
                break;
            case 5:
                colorRes = ResourceUtils.getColor(R.color.basic_text_light_black_color);
                break;
            case 6:
                colorRes = ResourceUtils.getColor(R.color.basic_text_light_blue_color);
                break;
            case 7:
                colorRes = ResourceUtils.getColor(R.color.basic_text_light_blue_color);
                break;
            default:
                colorRes = ResourceUtils.getColor(R.color.basic_text_light_black_color);
                break;
        }
        helper.setTextColor(R.id.tv_recharge_status, colorRes);

        helper.setText(R.id.tv_money, ResourceUtils.getString(R.string.sms_management_balance_sms_reCharge_record_sum_des, item.getTotal_price()));
        helper.setText(R.id.tv_recharge_time, item.getGmt_created());
        helper.setText(R.id.tv_recharge_count, ResourceUtils.getString(R.string.sms_management_balance_sms_recharge_records_count_des, item.getQuantity()));


        helper.setText(R.id.tv_recharge_type, item.getChargeType());
        // Only a charge type exactly equal to 通知 gets the blue outline, and any other text gets
        // green; a null charge type throws here.
        if (item.getChargeType().equals("通知")) {
            helper.setBackgroundRes(R.id.tv_recharge_type, R.drawable.basic_bg_corner_18_blue_stroke);

        } else {
            helper.setBackgroundRes(R.id.tv_recharge_type, R.drawable.basic_bg_corner_18_green_stroke);
        }

    }
}

/*
 * Binds one SMS send record to a list row for BaseQuickAdapter. convert fills the phone, bill
 * code, date, time, text and company logo, then hands the paid-count badge to showPayCount and the
 * status line to showSendStatus. The send type (1, 2 or 3) picks the platform icon, and type 3
 * also gets its own set of status strings. logoProvider must be set before rows bind, because
 * convert reads a logo for every record.
 */
package com.brivitro.families.ztofamilies.business.smsrecord.adapter;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.BillCodeFormatter;
import com.brivitro.families.ztofamilies.BaseInfoConfigDao;
import com.brivitro.families.ztofamilies.DateFormatter;
import com.brivitro.families.ztofamilies.ImageLoader;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.marketdomin.entity.result.SmsRecordEntity;

public class SmsRecordAdapter extends BaseQuickAdapter<SmsRecordEntity, BaseViewHolder> {

    /**
     * convert reads this once per bound row to turn the record's express company code into a logo
     * for the image loader, so it must be non-null before the first bind.
     */
    public BaseInfoConfigDao logoProvider;

    public SmsRecordAdapter(@LayoutRes int layoutResId, BaseInfoConfigDao logoProvider) {
        super(layoutResId);
        this.logoProvider = logoProvider;
    }

    /**
     * Picks the badge text, color and background from payCount. Below 1 (0 or negative) shows the
     * free label in green, exactly 1 shows the remaining-count text in grey, and 2 or more shows
     * it in blue; for example, 5 gives the remaining text with 5 on the blue background.
     */
    public final void showPayCount(BaseViewHolder helper, int payCount) {
        if (payCount < 1) {
            helper.setText(R.id.tvRemainNum, ResourceUtils.getString(R.string.notice_records_cloud_free));
            helper.setTextColor(R.id.tvRemainNum, ResourceUtils.getColor(R.color.color_deep_green));
            helper.setBackgroundRes(R.id.tvRemainNum, R.drawable.notice_bg_corner_13_fluorescence);
            return;
        }

        helper.setText(R.id.tvRemainNum, ResourceUtils.getString(R.string.notice_sms_remain, payCount));

        if (payCount == 1) {
            helper.setTextColor(R.id.tvRemainNum, ResourceUtils.getColor(R.color.color_grey));
            helper.setBackgroundRes(R.id.tvRemainNum, R.drawable.notice_bg_corner_13_lightgrey);

        } else {
            helper.setTextColor(R.id.tvRemainNum, ResourceUtils.getColor(R.color.color_common_light_blue));
            helper.setBackgroundRes(R.id.tvRemainNum, R.drawable.basic_bg_corner_13_blue);
        }

    }

    /**
     * Maps sendStatus 1, 0 and -1 to a status text and color and decides whether the reason line
     * shows; setGone with false hides it and with true shows it. Any other status value changes
     * none of these views, so the row keeps what it last displayed.
     */
    public final void showSendStatus(BaseViewHolder helper, SmsRecordEntity entity, int sendStatus) {
        if (1 == sendStatus) {

            helper.setText(R.id.txtStatus, 3 == entity.getSendType()
                    ? R.string.notice_records_cloud_status_success : R.string.notice_records_status_success);
            helper.setTextColor(R.id.txtStatus, ResourceUtils.getColor(R.color.color_green_bg));
            helper.setGone(R.id.txtReason, false);

        } else if (0 == sendStatus) {

            helper.setText(R.id.txtStatus, 3 == entity.getSendType()
                    ? R.string.notice_records_cloud_status_calling : R.string.notice_records_status_sending);
            helper.setTextColor(R.id.txtStatus, ResourceUtils.getColor(R.color.color_blue));
            helper.setGone(R.id.txtReason, false);

        } else if (-1 == sendStatus) {

            // Type 3 hides the reason when it is empty, while types 1 and 2 below always show it
            // and fall back to a fixed placeholder text when the record gives none. For any other
            // send type, only the color set after this block changes.
            if (3 == entity.getSendType()) {
                helper.setText(R.id.txtStatus, R.string.notice_records_cloud_status_failed);
                String reason = entity.getFailReason();
                if (StringUtils.isEmpty(reason)) {
                    helper.setGone(R.id.txtReason, false);

                } else {
                    helper.setText(R.id.txtReason, ResourceUtils.getString(R.string.pending_sms_failed_reason, reason));
                    helper.setGone(R.id.txtReason, true);
                }

            } else if (1 == entity.getSendType() || 2 == entity.getSendType()) {
                helper.setText(R.id.txtStatus, R.string.notice_records_status_failed);

                String reason = entity.getFailReason();
                if (StringUtils.isEmpty(reason)) {
                    reason = "未知原因";
                }
                helper.setText(R.id.txtReason, ResourceUtils.getString(R.string.pending_sms_failed_reason, reason));
                helper.setGone(R.id.txtReason, true);
            }
            // Applied to every failed record, including send types outside 1 to 3.
            helper.setTextColor(R.id.txtStatus, ResourceUtils.getColor(R.color.color_pale));
        }
    }

    @Override
    public void convert(BaseViewHolder helper, SmsRecordEntity entity) {
        helper.setText(R.id.txtPhone, BillCodeFormatter.formatMobile(entity.getReceiveManMobile()));
        // The date here and the time below both come from the same gmtDate value, each formatted
        // into its own view.
        helper.setText(R.id.txtSmsTime, DateFormatter.formatDate(entity.getGmtDate()));

        ImageLoader.loadImage(helper.getView(R.id.imgExpreCompany),
                logoProvider.getExpressLogo(entity.getExpressComapnyCode()));
        helper.setText(R.id.txtExpressNum, BillCodeFormatter.formatBillCode(entity.getBillCode()));

        helper.setText(R.id.txtSmsContent, entity.getSmsTxt());

        helper.setText(R.id.txtSendTime, DateFormatter.formatTime(entity.getGmtDate()));

        showPayCount(helper, entity.getPayCount());

        int sendStatus = entity.getSmsStatus();

        // Send types other than 1, 2 and 3 leave the platform icon as it was. The status is still
        // shown afterwards for every type.
        if (1 == entity.getSendType()) {
            helper.setImageResource(R.id.imgSendPlatform, R.mipmap.basic_ic_alliance);

        } else if (2 == entity.getSendType()) {
            helper.setImageResource(R.id.imgSendPlatform, R.mipmap.basic_ic_meituan);

        } else if (3 == entity.getSendType()) {
            helper.setImageResource(R.id.imgSendPlatform, R.mipmap.basic_ic_cloud_call);
        }

        showSendStatus(helper, entity, sendStatus);

    }
}

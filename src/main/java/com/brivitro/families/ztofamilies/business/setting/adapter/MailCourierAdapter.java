/*
 * Binds one courier request row: the name and request time, both blanked when empty, and a status
 * label taken from the mail_setting_courier_status string array by auditStatus. Some labels are
 * tinted with a colour span.
 */
package com.brivitro.families.ztofamilies.business.setting.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivitro.componentlib.R;
import com.brivitro.marketdomin.entity.result.mail.MailCourierBean;

public class MailCourierAdapter extends BaseQuickAdapter<MailCourierBean, BaseViewHolder> {

    public MailCourierAdapter() {
        super(R.layout.mail_item_courier);
    }

    @Override
    public void convert(BaseViewHolder helper, MailCourierBean item) {
        // Empty values are written as "" so a recycled row does not keep an earlier courier's
        // text.
        if (!TextUtils.isEmpty(item.getExpressName())){
            helper.setText(R.id.tv_mail_courier_name, item.getExpressName());
        } else {
            helper.setText(R.id.tv_mail_courier_name, "");
        }
        if (!TextUtils.isEmpty(item.getGmtCreated())){
            helper.setText(R.id.tv_request_time, item.getGmtCreated());
        } else {
            helper.setText(R.id.tv_request_time, "");
        }

        int status = item.getAuditStatus();
        // The array is read from resources on every bind and indexed directly, so it needs at
        // least four entries.
        String[] stringArray = mContext.getResources().getStringArray(R.array.mail_setting_courier_status);
        // Status to array index: 4 and 8 use index 0 in color_app, 5 uses index 1 uncoloured, 6
        // uses index 3 in color_pale, and 7 uses index 2 in color_orange. Any other status leaves
        // tv_request_status as a recycled row last showed it.
        switch (status){
            case 4:
            case 8:
                if (stringArray != null){
                    String str = stringArray[0];
                    SpannableString spannableString = new SpannableString(str);
                    ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_app));
                    // The span runs from 0 to the string's length, so the whole label takes the
                    // colour.
                    spannableString.setSpan(span, 0, str.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    helper.setText(R.id.tv_request_status, spannableString);
                }
                break;
            case 5:
                if (stringArray != null){
                    helper.setText(R.id.tv_request_status, stringArray[1]);
                }
                break;
            case 6:
                if (stringArray != null){
                    String str = stringArray[3];
                    SpannableString spannableString = new SpannableString(str);
                    ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_pale));
                    spannableString.setSpan(span, 0, str.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    helper.setText(R.id.tv_request_status, spannableString);
                }
                break;
            case 7:
                if (stringArray != null){
                    String str = stringArray[2];
                    SpannableString spannableString = new SpannableString(str);
                    ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_orange));
                    spannableString.setSpan(span, 0, str.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    helper.setText(R.id.tv_request_status, spannableString);
                }
                break;
        }
    }
}

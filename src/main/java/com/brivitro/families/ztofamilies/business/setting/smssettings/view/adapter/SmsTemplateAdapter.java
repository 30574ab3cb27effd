/*
 * Binds SmsTemplateEntity items to two layouts chosen by item type: 1 for plain content rows and 2
 * for template rows that show approval status. convert titles each row by its 1-based position and
 * highlights the body in red. At position 0 it hides the top divider and the action buttons.
 * Button click listeners are registered only for rows after the first.
 */
package com.brivitro.families.ztofamilies.business.setting.smssettings.view.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.ResHelper;
import com.brivitro.families.ztofamilies.TextStyleUtil;
import com.brivitro.marketdomin.entity.result.SmsTemplateEntity;

import java.util.List;

public class SmsTemplateAdapter extends BaseMultiItemQuickAdapter<SmsTemplateEntity, BaseViewHolder> {
    public final String[] approveStatusTexts;

    public SmsTemplateAdapter(List<SmsTemplateEntity> data) {
        super(data);
        // Status texts are indexed by approval value plus one, so the array needs an entry for
        // each value from -1 upward.
        approveStatusTexts = ResHelper.getStringArray(R.array.string_array_sms_approve_status);
        addItemType(1, R.layout.item_item_sms_content);
        addItemType(2, R.layout.item_sms_template);
    }

    @Override
    public void convert(BaseViewHolder helper, SmsTemplateEntity item) {
        helper.setGone(R.id.splitline_top, helper.getAdapterPosition() == 0);
        // Position 0 is shown as template 1, position 1 as template 2.
        helper.setText(R.id.tv_templatetitle, ResHelper.getString(R.string.string_sms_template, helper.getAdapterPosition() + 1));
        TextStyleUtil.setTextStyle((TextView) helper.getView(R.id.tv_content), item.getBody(), R.color.red_color);
        if (helper.getItemViewType() == 2) {
            // approval state -1 (rejected) maps to the first entry of the status texts
            helper.setText(R.id.tv_status, approveStatusTexts[item.getIsApprove() + 1]);
            // The reason is shown only when the template is rejected; the empty string clears text
            // left over from a recycled row.
            helper.setText(R.id.tv_rejectreason, item.getIsApprove() == -1 ? item.getReason() : "");
            helper.setGone(R.id.ly_reject, item.getIsApprove() == -1);
            helper.setGone(R.id.ly_btn, helper.getAdapterPosition() > 0);
            if (helper.getAdapterPosition() > 0) {
                helper.addOnClickListener(R.id.btn_approve);
                helper.addOnClickListener(R.id.btn_modify);
                helper.addOnClickListener(R.id.btn_delete);
            }
        } else {
            // In content rows the approve button is hidden for positions above 0, the opposite of
            // the template rows' button block.
            helper.setGone(R.id.btn_approve, helper.getAdapterPosition() > 0);
            if (helper.getAdapterPosition() > 0) {
                helper.addOnClickListener(R.id.btn_approve);
            }
        }
    }
}

/*
 * Binds one SMS template card. Its background, status line and action buttons depend on whether it
 * is the default template, a system template, or a user template that is in review, approved or
 * rejected. The body goes through ScannerHelper.highlightText with two colours. All action buttons
 * are registered as child clicks on every bind; visibility decides which ones a user can reach.
 */
package com.brivitro.families.ztofamilies.business.setting.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.terminalbusiness.tools.DensityUtil;
import com.brivitro.families.ztofamilies.ScannerHelper;
import com.brivitro.marketdomin.entity.result.setting.SmsTemplateEntity;

import java.util.List;

public class SmsTemplateAdapter extends BaseQuickAdapter<SmsTemplateEntity, BaseViewHolder> {

    public SmsTemplateAdapter(List<SmsTemplateEntity> data) {
        super(R.layout.setting_item_sms_template, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SmsTemplateEntity item) {
        // The default template gets the orange-edged background and its badge. Others get the
        // white background with the badge hidden.
        boolean defaultTemplate = item.defaultTemplate();
        //底色
        if (defaultTemplate) {
            helper.itemView.setBackgroundResource(R.drawable.basic_bg_12_radius_orange_side);
            helper.getView(R.id.tv_default).setVisibility(View.VISIBLE);
        } else {
            helper.itemView.setBackgroundResource(R.drawable.basic_bg_12_radius_white);
            helper.getView(R.id.tv_default).setVisibility(View.GONE);
        }

        TextView tvTemplate = helper.getView(R.id.tv_template);
        tvTemplate.setText(ScannerHelper.highlightText(item.getBody(), ContextCompat.getColor(mContext, R.color.color_eef3ff),
                ContextCompat.getColor(mContext, R.color.color_363bfb)));

        // In BaseViewHolder.setGone true means visible and false means gone. So the default
        // template hides every action and the status, and a system template shows only the status,
        // copy and use.
        if (defaultTemplate) {
            helper.setGone(R.id.ll_status, false);
            helper.setGone(R.id.view_status_line, false);
            helper.setGone(R.id.status, false);
            helper.setGone(R.id.tv_edit, false);
            helper.setGone(R.id.tv_delete, false);
            helper.setGone(R.id.tv_copy, false);
            helper.setGone(R.id.tv_use, false);
        } else if (item.isSystemTemplate()) {
            helper.setGone(R.id.ll_status, false);
            helper.setGone(R.id.view_status_line, false);
            helper.setGone(R.id.tv_edit, false);
            helper.setGone(R.id.tv_delete, false);
            helper.setGone(R.id.status, true);
            helper.setGone(R.id.tv_copy, true);
            helper.setGone(R.id.tv_use, true);
        } else {
            // For user templates, -1 and 0 show the status row, edit, delete and copy, and hide
            // use. Status 1 hides the status row and shows all four buttons. Any other value keeps
            // the visibility of the previous bind.
            switch (item.getIsApprove()) {
                case -1:
                case 0:
                    //审核拒绝、审核中：按钮 编辑、删除、复制
                    helper.setGone(R.id.ll_status, true);
                    helper.setGone(R.id.view_status_line, true);
                    helper.setGone(R.id.status, true);
                    helper.setGone(R.id.tv_edit, true);
                    helper.setGone(R.id.tv_delete, true);
                    helper.setGone(R.id.tv_copy, true);
                    helper.setGone(R.id.tv_use, false);
                    break;
                case 1:
                    //审核通过：按钮编辑、删除、复制、使用
                    helper.setGone(R.id.ll_status, false);
                    helper.setGone(R.id.view_status_line, false);
                    helper.setGone(R.id.status, true);
                    helper.setGone(R.id.tv_edit, true);
                    helper.setGone(R.id.tv_delete, true);
                    helper.setGone(R.id.tv_copy, true);
                    helper.setGone(R.id.tv_use, true);
                    break;
            }
            // The status text, icon and colour are only set for -1 and 0, so for 1 they stay as
            // last bound.
            if (item.getIsApprove() == -1) {
                //拒绝
                Drawable drawable = ResourceUtils.getDrawable(R.drawable.ic_baseline_cancel_24);
                // setCompoundDrawables draws with the bounds already set on the drawable, so each
                // icon is given a 16dp square first.
                int r_16 = DensityUtil.dp2px(16.0F);
                drawable.setBounds(0, 0, r_16, r_16);
                TextView textView = helper.getView(R.id.tv_status);
                textView.setCompoundDrawables(drawable, null, null, null);
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_fb1818));
                helper.setText(R.id.tv_status, R.string.sms_template_status_reject);
                // The rejected state shows the feedback line with the reason. The reviewing state
                // hides it.
                helper.setGone(R.id.tv_feedback, true);
                helper.setText(R.id.tv_feedback, item.getReason());
            } else if (item.getIsApprove() == 0) {
                //审核中
                helper.setText(R.id.tv_status, R.string.sms_template_status_approving);
                Drawable drawable = ResourceUtils.getDrawable(R.mipmap.icon_await_apply);
                int r_16 = DensityUtil.dp2px(16.0F);
                drawable.setBounds(0, 0, r_16, r_16);
                TextView textView = helper.getView(R.id.tv_status);
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff9900));
                textView.setCompoundDrawables(drawable, null, null, null);
                helper.setGone(R.id.tv_feedback, false);
            }
        }
        //按钮
        helper.addOnClickListener(R.id.tv_edit);
        // Edit, delete, copy and use all report to the item child click listener; gone buttons
        // simply cannot be tapped.
        helper.addOnClickListener(R.id.tv_delete);
        helper.addOnClickListener(R.id.tv_copy);
        helper.addOnClickListener(R.id.tv_use);
        helper.addOnClickListener(R.id.tv_copy);
    }
}

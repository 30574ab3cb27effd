/*
 * Binds each BatchOrder into one list row showing the failure reason, bill code, receiver mobile
 * and name, take code, courier logo and a thumbnail view. BaseQuickAdapter calls convert for every
 * row it binds, and logoResolver maps the order's company code to a logo URL. Taps on the
 * thumbnail and camera views go to the adapter's child-click listener set by the caller.
 */
package com.brivitro.families.ztofamilies.business.outbound.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.BaseInfoConfigDao;
import com.brivitro.families.ztofamilies.ImageLoader;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.marketdomin.entity.request.BatchOrder;

import java.util.List;

public class BatchOutboundAdapter extends BaseQuickAdapter<BatchOrder, BaseViewHolder> {


    /**
     * It is used on every bind that has a non-empty company code, so it must be non-null before
     * the first row binds.
     */
    public BaseInfoConfigDao logoResolver;


    public BatchOutboundAdapter(@LayoutRes int layoutResId, BaseInfoConfigDao logoResolver, List<BatchOrder> data) {
        super(layoutResId, data);
        this.logoResolver = logoResolver;
    }

    @Override
    public void convert(BaseViewHolder helper, BatchOrder item) {
        // Rows are recycled, so both branches set visibility explicitly. An empty or null reason
        // hides the line instead of showing an empty formatted message.
        if (TextUtils.isEmpty(item.getFailReason())) {
            helper.setGone(R.id.batch_fail_reason, false);
        } else {
            helper.setGone(R.id.batch_fail_reason, true);
            helper.setText(R.id.batch_fail_reason, ResourceUtils.getString(R.string.warning_fail_warnig, item.getFailReason()));
        }
        helper.setText(R.id.tv_waybill_name, item.getBillCode());
        helper.setText(R.id.tv_waybill_status, item.getReceiveManMobile());
        // A missing name shows a prompt in a highlight color. Both branches set the color so that
        // a recycled row does not keep the other one.
        if (TextUtils.isEmpty(item.getReceiveMan())){
            helper.setText(R.id.scan_result_receive_name, "点击完善姓名");
            helper.setTextColor(R.id.scan_result_receive_name, Color.parseColor("#36B3F6"));
        }else {
            helper.setText(R.id.scan_result_receive_name, item.getReceiveMan());
            helper.setTextColor(R.id.scan_result_receive_name, Color.parseColor("#999999"));
        }
        helper.setText(R.id.tv_wb_no, item.getTakeCode());
        SimpleDraweeView simpleDraweeView = helper.getView(R.id.iv_company_logo);
        // Without a company code the default image is used, and logoResolver is not asked about an
        // empty code.
        if (StringUtils.isEmpty(item.getExpressComapnyCode())) {
            simpleDraweeView.setImageResource(R.mipmap.basic_ic_default_image);
        } else {
            ImageLoader.load(simpleDraweeView,
                    logoResolver.getCompanyLogoUrl(item.getExpressComapnyCode()));
        }

        AppCompatImageView waybillPhoto = helper.getView(R.id.iv_bill_thumb);
        if (TextUtils.isEmpty(item.getWbPicPath())) {
            waybillPhoto.setVisibility(View.GONE);
        } else {
            waybillPhoto.setVisibility(View.VISIBLE);
        }
        helper.addOnClickListener(R.id.iv_bill_thumb, R.id.bill_camera);

    }



}

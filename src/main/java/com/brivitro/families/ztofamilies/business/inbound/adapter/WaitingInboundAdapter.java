/*
 * Binds each pending BatchInboundEntity row in a BaseQuickAdapter list. convert sets the pickup
 * code, bill number, logo, phone, receiver, failure reason, photo marker, light number, secret
 * marker and platform icon. Each optional view is shown or hidden on every bind so recycled rows
 * keep no stale state. Tag drawables are gathered into an ordered list and then placed into three
 * fixed ImageViews. Delete and photo-view taps are registered as child clicks for the base
 * adapter's child-click listener.
 */
package com.brivitro.families.ztofamilies.business.inbound.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.ImageLoader;
import com.brivitro.families.ztofamilies.PhoneFormatter;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.marketdomin.entity.request.BatchInboundEntity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class WaitingInboundAdapter extends BaseQuickAdapter<BatchInboundEntity, BaseViewHolder> {

    public WaitingInboundAdapter(@LayoutRes int layoutResId) {
        // Starts with an empty LinkedList; rows are supplied later through the base adapter.
        super(layoutResId, new LinkedList<>());
    }

    @Override
    public void convert(BaseViewHolder helper, BatchInboundEntity item) {
        //取件码
        TextView textView = helper.getView(R.id.waiting_inbound_take_code);
        textView.setText(item.getTakeCode());

        //运单号
        helper.setText(R.id.waiting_inbound_bill_code, item.getBillCode());

        //快递公司图标
        SimpleDraweeView draweeView = helper.getView(R.id.editButton);
        ImageLoader.load(draweeView, item.getEcLogoUrl());

        //手机号码
        String phoneNumber = item.getReceiveManMobile();
        String expressComapnyCode = item.getExpressComapnyCode();
        int waybillType = item.getWaybillType();
        int selectFlag = item.getSelect_flag();
        // Select flags 1 and 2 pass the phone to PhoneFormatter with the flag as its mode; any
        // other value shows the raw mobile.
        if (selectFlag == 1 || selectFlag == 2) {
            helper.setText(R.id.waiting_inbound_phone, PhoneFormatter.getInstance(mContext)
                    .format(phoneNumber, selectFlag));
        } else {
            helper.setText(R.id.waiting_inbound_phone, phoneNumber);
        }

        //云联运是安全仓但是又是手机号
        boolean isSecretWaybill = (item.getIsSecretWaybill() == 1 && !TextUtils.isEmpty(item.getVirtualMobile()));

        //该单是否属于安全仓
        TextView phoneTextView = helper.getView(R.id.waiting_inbound_phone);
        // Secret waybills that carry a virtual mobile get the unselected-tab color. Every other
        // row, including a secret one without a virtual mobile, gets the call-mobile color.
        phoneTextView.setTextColor(isSecretWaybill ? ContextCompat.getColor(mContext, R.color.color_tab_unselected) : ContextCompat.getColor(mContext, R.color.color_call_mobile));

        //收件人
        if (StringUtils.isEmpty(item.getReceiveMan())) {
            // An empty receiver hides the view. Otherwise the text is set and the view re-shown,
            // since it may have been hidden for an earlier item; the failure reason below follows
            // the same pattern.
            helper.getView(R.id.waiting_inbound_receiver).setVisibility(View.GONE);
        } else {
            TextView mSender = helper.getView(R.id.waiting_inbound_receiver);
            mSender.setText(item.getReceiveMan());
            mSender.setVisibility(View.VISIBLE);
        }

        //失败原因
        if (StringUtils.isEmpty(item.getFailReson())) {
            helper.getView(R.id.linkTextSecond).setVisibility(View.GONE);
        } else {
            TextView mFailReason = helper.getView(R.id.linkTextSecond);
            mFailReason.setText(item.getFailReson());
            mFailReason.setVisibility(View.VISIBLE);
        }

        //是否展示图片
        final AppCompatImageView photoImageView = helper.getView(R.id.dividerBottom);
        // The photo view appears only when a picture path exists. It doubles as a click target
        // registered below.
        if (!TextUtils.isEmpty(item.getWbPicPath())) {
            photoImageView.setVisibility(View.VISIBLE);
        } else {
            photoImageView.setVisibility(View.GONE);
        }

        //设置子控件监听器位置
        helper.addOnClickListener(R.id.waiting_inbound_delete, R.id.dividerBottom);


        //灯框号
        if (!TextUtils.isEmpty(item.getLightNo())) {
            helper.setText(R.id.waiting_inbound_light_no, item.getLightNo());
        }
        // Visibility is set on every bind, so an empty light number hides the view even though its
        // old text was left in place.
        helper.setVisible(R.id.waiting_inbound_light_no, !TextUtils.isEmpty(item.getLightNo()));


        // The marker depends only on the flag, unlike isSecretWaybill. A secret waybill without a
        // virtual mobile therefore shows the marker with the normal phone color.
        if (item.getIsSecretWaybill() == 1) {
            helper.getView(R.id.waiting_inbound_secret).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.waiting_inbound_secret).setVisibility(View.GONE);
        }

        // 菜鸟
        ImageView integrator = helper.getView(R.id.waiting_inbound_platform);
        // Visibility follows the platform flag, while the icon follows the platform type. Types 1
        // to 3 choose a gray or normal icon by isSecretWaybill; any other type keeps whatever icon
        // the recycled view last had.
        integrator.setVisibility(item.getTaobaoFlag() ? View.VISIBLE : View.GONE);
        if (item.getTaobao_type() == 1) {
            if (isSecretWaybill) {
                integrator.setImageResource(R.mipmap.basic_ic_cainiao_gray);
            } else {
                integrator.setImageResource(R.mipmap.basic_ic_cainiao);
            }
        } else if (item.getTaobao_type() == 2) {
            if (isSecretWaybill) {
                integrator.setImageResource(R.mipmap.basic_ic_pinxixi_gray);
            } else {
                integrator.setImageResource(R.mipmap.basic_ic_pinxixi);
            }
        } else if (item.getTaobao_type() == 3) {
            if (isSecretWaybill) {
                integrator.setImageResource(R.mipmap.basic_ic_douyin_gray);
            } else {
                integrator.setImageResource(R.mipmap.basic_ic_douyin);
            }
        }

        //是否是新用户,投诉件
        List<Integer> mWayBillTypeList = new ArrayList<>();
        int mIsNewUser = item.getIsNewUser();
        int mIsComplaint = item.getIsComplaint();
        // List order decides which slot each tag lands in: home delivery, complaint, waybill type,
        // then new user.
        if (item.isHomeDelivery()) {
            mWayBillTypeList.add(R.mipmap.wb_process_ic_tag_door_deliver);
        }
        if (mIsComplaint == 1) {
            mWayBillTypeList.add(R.mipmap.inbound_ic_tag_complaint);
        }


        // 运单类型
        if (waybillType > 0) {
            // Types 1, 2 and 3 map to fixed tags. Any other positive type adds one more tag unless
            // the express company code equals a fixed code ignoring case; an empty code counts as
            // not matching, so the tag is added.
            switch (waybillType) {
                case 1:
                    mWayBillTypeList.add(R.mipmap.inbound_ic_tag_bao);
                    break;
                case 2:
                    mWayBillTypeList.add(R.mipmap.inbound_ic_tag_zun);
                    break;
                case 3:
                    mWayBillTypeList.add(R.mipmap.inbound_ic_tag_xian);
                    break;
                default:
                    // 处理中通
                    boolean isInternal = !StringUtils.isEmpty(expressComapnyCode) && expressComapnyCode.equalsIgnoreCase("ZTO");
                    if (!isInternal) {// 不是中通的显示标签
                        mWayBillTypeList.add(R.mipmap.inbound_ic_tag_zen);
                    }
                    break;
            }
        }
        if (mIsNewUser == 1) {
            mWayBillTypeList.add(R.mipmap.inbound_ic_tag_new);
        }

        // 设置标签
        ImageView ivTag1 = helper.getView(R.id.container4);
        ImageView ivTag2 = helper.getView(R.id.separatorFour);
        ImageView ivTag3 = helper.getView(R.id.errorText);

        // 默认隐藏
        ivTag1.setVisibility(View.GONE);
        // All three slots are hidden first, so a recycled row that showed three tags drops back to
        // this item's count.
        ivTag2.setVisibility(View.GONE);
        ivTag3.setVisibility(View.GONE);

        // Only the first three ids are shown and later ones are dropped. Example: home delivery,
        // complaint, type 2 and new user give four ids, so the new-user tag never appears.
        for (int i = 0; i < mWayBillTypeList.size(); i++) {
            if (i == 0) {
                ivTag1.setVisibility(View.VISIBLE);
                ivTag1.setImageResource(mWayBillTypeList.get(i));
            } else if (i == 1) {
                ivTag2.setVisibility(View.VISIBLE);
                ivTag2.setImageResource(mWayBillTypeList.get(i));
            } else if (i == 2) {
                ivTag3.setVisibility(View.VISIBLE);
                ivTag3.setImageResource(mWayBillTypeList.get(i));
            }
        }
    }
}

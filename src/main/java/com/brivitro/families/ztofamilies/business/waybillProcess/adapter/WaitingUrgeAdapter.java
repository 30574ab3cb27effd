/*
 * Binds waybill rows awaiting an urge: take code, bill code, company logo, phone and receiver
 * name.
 */
package com.brivitro.families.ztofamilies.business.waybillProcess.adapter;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.brivitro.families.ztofamilies.ImageLoader;
import com.brivitro.framework.zrn.R;
import com.brivitro.marketdomin.entity.result.transferstorage.WaybillInfoBean;

import java.util.LinkedList;

public class WaitingUrgeAdapter extends BaseQuickAdapter<WaybillInfoBean, BaseViewHolder> {

    public WaitingUrgeAdapter(@LayoutRes int layoutResId) {
        // Starts with an empty list until data is supplied.
        super(layoutResId, new LinkedList<>());
    }

    @Override
    public void convert(BaseViewHolder helper, WaybillInfoBean item) {

        helper.setText(R.id.tvTakeCode, item.getTakeCode());
        helper.setText(R.id.tvTrackingNumber, item.getBillCode());

        SimpleDraweeView logo = helper.getView(R.id.ivCompanyLogo);
        ImageLoader.load(logo, item.getEcLogoUrl());

        helper.setText(R.id.tvPhone, item.getMobile());

        // Taps on ivDial are delivered to the adapter's child-click listener with this row's
        // position; nothing is dialed here.
        helper.addOnClickListener(R.id.ivDial);
        helper.setText(R.id.tv_name, item.getReceiveMan());
    }
}

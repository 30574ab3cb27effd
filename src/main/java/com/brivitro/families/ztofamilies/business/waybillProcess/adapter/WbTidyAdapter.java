/*
 * Binds tidy-card rows: shelf name, content, company logo and tracking number. The dial icon is
 * sent to the child-click listener, and a label badge is shown only when labelSign is 1.
 */
package com.brivitro.families.ztofamilies.business.waybillProcess.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.ImageLoader;
import com.brivitro.families.ztofamilies.TidyItem;

import java.util.LinkedList;

/**
 * 整理card列表item
 */

public class WbTidyAdapter extends BaseQuickAdapter<TidyItem, BaseViewHolder> {

    public WbTidyAdapter() {
        super(R.layout.wb_process_tidy_adapter, new LinkedList<>());
    }

    @Override
    public void convert(BaseViewHolder helper, TidyItem item) {
        TextView tvShelfName = (TextView) helper.getView(R.id.tvShelfName);
        tvShelfName.setText(item.getShelfName());
        helper.setText(R.id.tvContent, item.getContent());

        SimpleDraweeView logo = helper.getView(R.id.ivCompanyLogo);
        ImageLoader.loadImage(logo, item.getLogoUrl());
        helper.setText(R.id.tvTrackingNumber, item.getTrackingNumber());
        // Dial taps are delivered to the adapter's child-click listener with the row's position.
        helper.addOnClickListener(R.id.ivDial);

        ImageView badge = (ImageView) helper.getView(R.id.ivLableSign);
        // Any labelSign other than 1 hides the badge with GONE, so it takes no space in the
        // layout.
        if (item.getLabelSign() == 1) {
            badge.setVisibility(View.VISIBLE);
        } else {
            badge.setVisibility(View.GONE);
        }
    }
}

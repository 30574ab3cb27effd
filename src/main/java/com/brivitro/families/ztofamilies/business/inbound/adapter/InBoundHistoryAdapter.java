/*
 * Binds inbound record entities to list rows, showing a descending row number, the mobile, take
 * code and bill code, and loading the company icon from the record's image path into a
 * SimpleDraweeView.
 */
package com.brivitro.families.ztofamilies.business.inbound.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.business.inbound.entity.InBoundRecordEntity;
import com.brivitro.families.ztofamilies.ImageLoader;

public class InBoundHistoryAdapter extends BaseQuickAdapter<InBoundRecordEntity, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder helper, InBoundRecordEntity item) {
        // Numbers rows from the bottom: with getItemCount() of 5, the row at position 0 shows 5
        // and the row at position 4 shows 1. Concatenating with an empty string passes text rather
        // than an int.
        helper.setText(R.id.textViewInboundCount, "" + (this.getItemCount() - helper.getAdapterPosition()));
        helper.setText(R.id.textViewPhoneNumber, item.getMobile());
        helper.setText(R.id.textViewPageNumber, item.getTakeCode());
        helper.setText(R.id.textViewMailNumber, item.getBillCode());
        ImageLoader.loadImage((SimpleDraweeView) helper.getView(R.id.imgExpressCompanyIcon), item.getCompanyImagePath());
    }

    protected InBoundHistoryAdapter() {
        super(0);
    }
}

/*
 * Binds collection detail results for search-result rows, writing collection time, staff name,
 * collection code and bill code into four text views. It also loads the company logo and sets a
 * status label whose text and colour come from the status value.
 */
package com.brivitro.families.ztofamilies.business.pending.adapter;

import com.brivitro.families.ztofamilies.R;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.brivitro.families.ztofamilies.ImageLoader;
import com.brivitro.marketdomin.entity.result.handover.GetCollectionDetailResult;

import java.util.List;

/**
 * 揽件单查询
 */

public class OverSearchBaseQuickAdapter extends BaseQuickAdapter<GetCollectionDetailResult, BaseViewHolder> {

    public OverSearchBaseQuickAdapter(@Nullable List<GetCollectionDetailResult> data) {
        super(R.layout.handover_over_search_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, GetCollectionDetailResult item) {
        // Appending an empty string turns each value into the text setText needs.
        helper.setText(R.id.over_collection_count, item.getCollectionTime() + "");
        helper.setText(R.id.over_collection_time, item.getStaffName() + "");
        helper.setText(R.id.weightTableone, item.getCollectionCode() + "");
        helper.setText(R.id.over_collection_code, item.getBillCode()+"");

        SimpleDraweeView view = helper.getView(R.id.over_logo);

        // The logo is loaded on every bind, whether or not the image address is empty.
        ImageLoader.load(view, item.getCompanyImg());

        // Status 1 gives "已收" in #999999 and status 0 gives "未收" in #FF7979; any other value
        // leaves the label as last bound.
        if (1 == item.getStatus()) {
            helper.setTextColor(R.id.over_uncollected_count, Color.parseColor("#999999"));
            helper.setText(R.id.over_uncollected_count, "已收");
        } else if (item.getStatus() == 0) {
            helper.setTextColor(R.id.over_uncollected_count, Color.parseColor("#FF7979"));
            helper.setText(R.id.over_uncollected_count, "未收");
        }

    }
}

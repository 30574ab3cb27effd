package com.brivitro.families.ztofamilies.business.pending.adapter;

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
        super(2131493221, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, GetCollectionDetailResult item) {
        helper.setText(2131298563, item.getCollectionTime() + "");
        helper.setText(2131298485, item.getStaffName() + "");
        helper.setText(2131298532, item.getCollectionCode() + "");
        helper.setText(2131298470, item.getBillCode()+"");

        SimpleDraweeView view = helper.getView(2131297190);

        // Loaded even when the URL is empty.
        ImageLoader.load(view, item.getCompanyImg());

        // Status 1 is grey "已收" and 0 is red "未收"; other values leave the recycled view unchanged.
        if (1 == item.getStatus()) {
            helper.setTextColor(2131298564, Color.parseColor("#999999"));
            helper.setText(2131298564, "已收");
        } else if (item.getStatus() == 0) {
            helper.setTextColor(2131298564, Color.parseColor("#FF7979"));
            helper.setText(2131298564, "未收");
        }

    }
}

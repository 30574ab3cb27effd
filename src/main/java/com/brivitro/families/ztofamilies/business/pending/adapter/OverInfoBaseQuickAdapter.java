/*
 * Binds collection detail results to rows showing the company image, the bill code and a received
 * or not-received status label. The label's text and colour come from the status value.
 */
package com.brivitro.families.ztofamilies.business.pending.adapter;

import com.brivitro.families.ztofamilies.R;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.brivitro.families.ztofamilies.ImageLoader;
import com.brivitro.marketdomin.entity.result.handover.GetCollectionDetailResult;

import java.util.List;

/**
 * 揽件信息
 */
public class OverInfoBaseQuickAdapter extends BaseQuickAdapter<GetCollectionDetailResult, BaseViewHolder> {
    public OverInfoBaseQuickAdapter(@Nullable List<GetCollectionDetailResult> data) {
        super(R.layout.handover_over_info_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, final GetCollectionDetailResult item) {

        // An empty image address skips loading and leaves the image view as it was.
        if (!TextUtils.isEmpty(item.getCompanyImg())) {
            SimpleDraweeView view = helper.getView(R.id.icon1);
            ImageLoader.load(view, item.getCompanyImg());
        }

        helper.setText(R.id.handoverInfoText, item.getBillCode());
        TextView view = helper.getView(R.id.over_status);
        // Status 0 shows "未收" in #FF7979 and status 1 shows "已收" in #999999; any other value keeps
        // the previous text and colour on a reused row.
        if (item.getStatus() == 0) {
            helper.setText(R.id.over_status, "未收");
            view.setTextColor(Color.parseColor("#FF7979"));
        } else if (item.getStatus() == 1) {
            helper.setText(R.id.over_status, "已收");
            view.setTextColor(Color.parseColor("#999999"));
        }

    }
}

/*
 * Lists collection records with a checkbox per row whose state lives in each item's checked flag
 * rather than in the view. A user toggle writes that flag and reports the new state to the
 * listener. checkAll sets every flag and rebinds, while getCheckedCodes and getCheckedItems read
 * the flags back in data order.
 */
package com.brivitro.families.ztofamilies.business.pending.adapter;

import com.brivitro.families.ztofamilies.R;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivitro.marketdomin.entity.result.handover.GetCollectionListResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 揽件明细
 */

public class OverBaseQuickAdapter extends BaseQuickAdapter<GetCollectionListResult.ItemsBean, BaseViewHolder> {

    /**
     * May stay null; each user toggle then only updates the item's flag.
     */
    public StockAdapter.SelectionListener listener;
    public final boolean showCheckBox;

    public OverBaseQuickAdapter(@Nullable List<GetCollectionListResult.ItemsBean> data, boolean showCheckBox) {
        super(R.layout.pending_item_over, data);
        this.showCheckBox = showCheckBox;
    }

    public void setListener(StockAdapter.SelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Bulk changes do not reach the listener, since rebinding detaches it before setChecked
     * restores each flag, so callers must update any selected count themselves.
     */
    public void checkAll(boolean checked) {
        for (GetCollectionListResult.ItemsBean item : getData()) {
            item.setChecked(checked);
        }
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, final GetCollectionListResult.ItemsBean item) {

        helper.setVisible(R.id.over_check, !showCheckBox);
        // Appending an empty string turns each value, numeric ones included, into the text setText
        // needs.
        helper.setText(R.id.over_collection_code, item.getCollectionCode() + "");
        helper.setText(R.id.weightTableone, item.getZztStaffName() + "");
        helper.setText(R.id.over_collection_time, item.getCollectionTime() + "");
        helper.setText(R.id.over_collection_count, item.getCollectionCount() + "");
        // Example: an uncollected count of 3 displays as "(3件未收)".
        helper.setText(R.id.over_uncollected_count, "(" + item.getUnCollectedCount() + "件未收)");
        // The old listener is cleared before setChecked, so the state restored for a recycled row
        // does not go through any listener.
        helper.setOnCheckedChangeListener(R.id.over_check, null);
        helper.setChecked(R.id.over_check, item.isChecked());
        helper.setOnCheckedChangeListener(R.id.over_check, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Storing the state on the item is what lets a recycled row show the right check
                // at the next bind.
                item.setChecked(isChecked);
                if (listener != null) {
                    listener.onCheckedCountChanged(isChecked);
                }
            }
        });

    }

    /**
     * Returns an empty list when nothing is checked.
     */
    public List<String> getCheckedCodes() {
        List<String> codes = new ArrayList<>();
        for (GetCollectionListResult.ItemsBean item : getData()) {
            if (item.isChecked())
                codes.add(item.getCollectionCode());
        }
        return codes;
    }

    public List<GetCollectionListResult.ItemsBean> getCheckedItems() {
        List<GetCollectionListResult.ItemsBean> items = new ArrayList<>();
        for (GetCollectionListResult.ItemsBean item : getData()) {
            if (item.isChecked())
                items.add(item);
        }
        return items;
    }

}

package com.brivitro.families.ztofamilies.business.pending.adapter;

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

    public StockAdapter.SelectionListener listener;
    public final boolean showCheckBox;

    public OverBaseQuickAdapter(@Nullable List<GetCollectionListResult.ItemsBean> data, boolean showCheckBox) {
        super(2131493219, data);
        this.showCheckBox = showCheckBox;
    }

    public void setListener(StockAdapter.SelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Changes the model for every row and redraws the whole list, so checkbox listeners do not
     * fire here.
     */
    public void checkAll(boolean checked) {
        for (GetCollectionListResult.ItemsBean item : getData()) {
            item.setChecked(checked);
        }
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, final GetCollectionListResult.ItemsBean item) {

        helper.setVisible(2131296648, !showCheckBox);
        // Joining with "" shows a null value as the text "null".
        helper.setText(2131298470, item.getCollectionCode() + "");
        helper.setText(2131298532, item.getZztStaffName() + "");
        helper.setText(2131298485, item.getCollectionTime() + "");
        helper.setText(2131298563, item.getCollectionCount() + "");
        // e.g. 3 uncollected gives "(3件未收)".
        helper.setText(2131298564, "(" + item.getUnCollectedCount() + "件未收)");
        // The old listener is cleared before setChecked, so the state restored for a recycled row
        // does not go through any listener.
        helper.setOnCheckedChangeListener(2131296648, null);
        helper.setChecked(2131296648, item.isChecked());
        helper.setOnCheckedChangeListener(2131296648, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setChecked(isChecked);
                if (listener != null) {
                    listener.onCheckedCountChanged(isChecked);
                }
            }
        });

    }

    /**
     * Codes come in list order; with nothing checked the result is an empty list, never null.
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

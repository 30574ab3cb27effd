/*
 * Binds a list of strings into bottom-sheet rows. Only rows whose text equals selectedItem show
 * selected_image and the highlight text colour; every other row hides the image and uses the
 * default colour.
 */
package com.brivitro.families.ztofamilies.res.widget.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivitro.families.ztofamilies.R;

import java.util.List;

public class BasicBottomSheetListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Read on each bind, so changing it later only affects rows that are bound again.
     */
    public String selectedItem = "";

    public BasicBottomSheetListAdapter(@Nullable List<String> data, String selectedItem) {
        super(R.layout.basic_bottom_sheet_itme_layout, data);
        this.selectedItem = selectedItem;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {

        // A null row is never selected, even when selectedItem is null, because the null check
        // short-circuits before equals.
        boolean isSelected = item != null && item.equals(selectedItem);
        helper.setText(R.id.item_text, item)
                .getView(R.id.selected_image).setVisibility(isSelected ? View.VISIBLE : View.GONE);

        ((AppCompatTextView) helper.getView(R.id.item_text))
                .setTextColor(Color.parseColor(isSelected ? "#ff3950c3" : "#333333"));

    }
}

/*
 * Lists place suggestions with the suggestion key as the name and city plus district as the
 * address, and marks the row at selectedPosition with the point icon; SearchPositionActivity sets
 * that position on new results and on a tap.
 */
package com.brivitro.chooselocation;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivitro.families.ztofamilies.R;

public class SearchPositionAdapter extends BaseQuickAdapter<SuggestionResult.SuggestionInfo, BaseViewHolder> {

    public int selectedPosition = 0;

    public SearchPositionAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, SuggestionResult.SuggestionInfo item) {
        // City and district are joined with no separator, and a null part appears as the text null
        // by Java string concatenation.
        helper.setText(R.id.textView_poi_address, item.city + item.district);
        helper.setText(R.id.textView_poi_name, item.key);
        // Compared with the layout position, so the mark follows the row's current place in the
        // list.
        boolean bool = selectedPosition == helper.getLayoutPosition();
        helper.setVisible(R.id.img_cur_point, bool);
    }
}

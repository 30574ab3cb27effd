/*
 * Shows each nearby POI with its name and address and puts the point icon only on the row whose
 * layout position equals selectedPosition; LocationActivity moves the mark through
 * setSelectedPosition.
 */
package com.brivitro.chooselocation;

import com.baidu.mapapi.search.core.PoiInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivitro.families.ztofamilies.R;

public class LocationAdapter extends BaseQuickAdapter<PoiInfo, BaseViewHolder> {

    /**
     * Starts at the first row and is not checked against the list size, so a position past the end
     * marks no row.
     */
    public int selectedPosition = 0;

    public LocationAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Redraws every row because both the old and the new selected row change.
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, PoiInfo item) {
        helper.setText(R.id.textView_poi_address, item.address);
        helper.setText(R.id.textView_poi_name, item.name);
        boolean bool = selectedPosition == helper.getLayoutPosition();
        helper.setVisible(R.id.img_cur_point, bool);
    }
}

/*
 * List adapter for the discover entries, binding each DiscoverItem's icon, title and subtitle into
 * one row layout.
 */
package com.brivitro.families.ztofamilies.business.discover.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evrovel.www.eidlinklibrary.R;
import com.brivitro.families.ztofamilies.DiscoverItem;

import java.util.List;

/**
 * Binds the icon, title and subtitle of a DiscoverItem to each row.
 */
public class DiscoverBaseAdapter extends BaseQuickAdapter<DiscoverItem, BaseViewHolder> {
    @Override
    public void convert(@NonNull BaseViewHolder helper, DiscoverItem item) {
        helper.setImageResource(R.id.img, item.getIcon());
        helper.setText(butterknife.R.id.title, item.getTitle());
        helper.setText(R.id.discover_entry_subtitle, item.getSubtitle());
    }

    /**
     * Passes layout id 0, so this constructor gives no row layout.
     */
    protected DiscoverBaseAdapter() {
        super(0);
    }

    /**
     * Binds every row with the discover_item_entry layout.
     */
    public DiscoverBaseAdapter(List<DiscoverItem> data) {
        super(R.layout.discover_item_entry, data);
    }
}

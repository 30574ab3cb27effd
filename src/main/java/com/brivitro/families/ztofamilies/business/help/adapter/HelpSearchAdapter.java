/*
 * Lists search hits as question rows, each titled with its position and the question title.
 */
package com.brivitro.families.ztofamilies.business.help.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.marketdomin.entity.result.HelpCenterEntity;

public class HelpSearchAdapter extends BaseQuickAdapter<HelpCenterEntity, BaseViewHolder> {
    public HelpSearchAdapter() {
        super(R.layout.item_help_question);
    }

    @Override
    public void convert(BaseViewHolder helper, HelpCenterEntity item) {
        // getAdapterPosition counts header rows, so with the one header that HelpSearchActivity
        // adds, the first hit is numbered 1.
        helper.setText(R.id.tv_title, ResourceUtils.getString(R.string.help_search_item_title, helper.getAdapterPosition(), item.getTitle()));
    }
}

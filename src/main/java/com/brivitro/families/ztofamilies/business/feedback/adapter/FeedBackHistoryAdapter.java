package com.brivitro.families.ztofamilies.business.feedback.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivitro.marketdomin.entity.result.BaseFeedBackResult;

import java.util.List;

/**
 * Rows of type 1 and type 2 inflate different layouts, and convert() looks up different view ids
 * for each.
 */
public class FeedBackHistoryAdapter extends BaseMultiItemQuickAdapter<BaseFeedBackResult, BaseViewHolder> {
    public FeedBackHistoryAdapter(List<BaseFeedBackResult> data) {
        super(data);
        addItemType(1, 2131493274);
        addItemType(2, 2131493275);
    }

    @Override
    public void convert(BaseViewHolder helper, BaseFeedBackResult item) {
        // Any type other than 1 takes this branch, so its ids must exist in the type 2 layout.
        if (helper.getItemViewType() != 1) {
            helper.setText(2131298603, item.getContent());
            helper.setText(2131298606, item.getDate());
        }else {
            helper.setText(2131298692, item.getContent());
            helper.setText(2131298605, item.getDate());
        }
    }
}

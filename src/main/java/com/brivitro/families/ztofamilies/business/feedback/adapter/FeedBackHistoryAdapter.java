/*
 * Renders the feedback history list with two row kinds: type 1 rows use the feedback layout and
 * type 2 rows use the reply layout, and each row shows the item's content and date.
 */
package com.brivitro.families.ztofamilies.business.feedback.adapter;

import com.brivitro.families.ztofamilies.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivitro.marketdomin.entity.result.BaseFeedBackResult;

import java.util.List;

public class FeedBackHistoryAdapter extends BaseMultiItemQuickAdapter<BaseFeedBackResult, BaseViewHolder> {
    public FeedBackHistoryAdapter(List<BaseFeedBackResult> data) {
        super(data);
        addItemType(1, R.layout.item_feed_back);
        addItemType(2, R.layout.item_feed_back_reply);
    }

    @Override
    public void convert(BaseViewHolder helper, BaseFeedBackResult item) {
        // Type 1 fills the feedback layout, where the date goes into view141. Any other type fills
        // the reply layout's content and date views.
        if (helper.getItemViewType() != 1) {
            helper.setText(R.id.tv_reply_content, item.getContent());
            helper.setText(R.id.tv_reply_date, item.getDate());
        }else {
            helper.setText(R.id.tv_feedback_content, item.getContent());
            helper.setText(R.id.view141, item.getDate());
        }
    }
}

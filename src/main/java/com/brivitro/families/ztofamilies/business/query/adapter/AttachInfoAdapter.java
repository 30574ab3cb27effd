/*
 * Binds each operation-record row of a nested list. The connector lines above and below a row are
 * removed at the ends of the list, the date column shows the formatted operate date, and the
 * remark column shows the record's remark.
 */
package com.brivitro.families.ztofamilies.business.query.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.DateFormatter;
import com.brivitro.marketdomin.entity.result.ScanAttachInfoResult;

/**
 * 快递操作记录
 */
public class AttachInfoAdapter extends BaseQuickAdapter<ScanAttachInfoResult, BaseViewHolder> {
    public AttachInfoAdapter() {
        super(R.layout.wb_query_item_attach_info);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ScanAttachInfoResult item) {
        // setGone shows the view when the flag is true and removes it from layout when false, so
        // only rows after the first get a top line; a one-row list shows neither line.
        baseViewHolder.setGone(R.id.top_line, baseViewHolder.getPosition() != 0);
        baseViewHolder.setGone(R.id.bottom_line, baseViewHolder.getPosition() != mData.size() - 1);
        long time = item.getOperateDate();
        // Non-positive dates, such as the -1 placeholder row, clear the date text.
        if (time > 0) {
            String dateStr = DateFormatter.format(time);
            // The StringBuilder only wraps the formatted string, so the shown text equals dateStr.
            StringBuilder str = new StringBuilder(dateStr);
            baseViewHolder.setText(R.id.operate_date_text_view, str.toString());
        } else {
            baseViewHolder.setText(R.id.operate_date_text_view, "");
        }
        baseViewHolder.setText(R.id.remark_text_view, item.getRemark());
    }
}

/*
 * Binds WeChat reminder rows showing the receiver mobile and the count beside it; null items are
 * skipped.
 */
package com.brivitro.families.ztofamilies.business.waybillProcess.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivitro.componentlib.R;
import com.brivitro.marketdomin.entity.result.wb.wxremind.WxRemindResult;

/**
 * 微信提醒列表item
 */
public class WbWxRemindListAdapter extends BaseQuickAdapter<WxRemindResult, BaseViewHolder> {

    public WbWxRemindListAdapter() {
        super(R.layout.wb_process_wb_wx_remind_sub_list_adapter);
    }

    @Override
    public void convert(BaseViewHolder holder, WxRemindResult item) {
        if(item == null) {
            return;
        }

        holder.setText(R.id.tvWaybillPhone, item.getReceiveMobile());
        // Formatting to a String makes setText take the text overload; a bare int would be read as
        // a string resource id.
        holder.setText(R.id.tvWaybillNos, String.format("%s", item.getCount()));
    }
}

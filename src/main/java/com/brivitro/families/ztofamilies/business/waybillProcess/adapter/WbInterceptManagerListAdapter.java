/*
 * Binds intercepted waybill rows with bill code, creation time and remark, and registers the
 * cancel button as a child click.
 */
package com.brivitro.families.ztofamilies.business.waybillProcess.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivitro.componentlib.R;
import com.brivitro.marketdomin.entity.result.wb.intercept.InterceptWbResult;

public class WbInterceptManagerListAdapter extends BaseQuickAdapter<InterceptWbResult, BaseViewHolder> {

    public WbInterceptManagerListAdapter() {
        super(R.layout.wb_process_intercept_manager_list_item_layout);
    }

    @Override
    public void convert(BaseViewHolder helper, InterceptWbResult item) {

        // An empty bill code or creation date skips the update, so that view keeps the text it
        // already had.
        if (!TextUtils.isEmpty(item.getBillCode())) {
            helper.setText(R.id.tvBillCode, item.getBillCode());
        }

        if (!TextUtils.isEmpty(item.getCreateDate())) {
            helper.setText(R.id.tvCreateTime, mContext.getResources().getString(R.string.wb_process_intercept_manager_create_time_hint, item.getCreateDate()));
        }

        String remark = item.getRemark();
        if (!TextUtils.isEmpty(remark)) {
            helper.setText(R.id.tvRemark, remark);
        } else {
            // An empty remark shows "无", so the field is never blank.
            helper.setText(R.id.tvRemark, "无");
        }

        // Cancel taps are delivered to the adapter's child-click listener with this row's
        // position.
        helper.addOnClickListener(R.id.btCancel);
    }
}

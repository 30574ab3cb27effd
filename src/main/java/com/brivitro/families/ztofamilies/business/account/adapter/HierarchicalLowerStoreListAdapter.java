/*
 * Binds subordinate store records into rows showing the depot name, the contact mobile and a
 * status label whose color depends on the status.
 */
package com.brivitro.families.ztofamilies.business.account.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.marketdomin.entity.result.account.SubordinateStoreBean;

/**
 * 分层管理，小网点列表
 * @注意：类名不可改动！
 */

public class HierarchicalLowerStoreListAdapter extends BaseQuickAdapter<SubordinateStoreBean, BaseViewHolder> {

    public HierarchicalLowerStoreListAdapter() {
        super(R.layout.account_adapter_hierarchical_lower_store_item);
    }

    @Override
    public void convert(BaseViewHolder helper, SubordinateStoreBean item) {
        // The name and mobile are written as given, with no emptiness check.
        helper.setText(R.id.store_name_tv, item.getDepotName());
        helper.setText(R.id.store_contact, item.getMobile());
        // Status 2 shows pending and status 0 shows auditing, both in cherry. Status 1 shows bound
        // in light green. Any other value leaves the status view's text and color untouched, so a
        // reused row keeps its previous status.
        if (2 == item.getStatus()) {
            helper.setText(R.id.status_tv, R.string.account_hierarchical_store_status_pending);
            helper.setTextColor(R.id.status_tv, ResourceUtils.getColor(R.color.color_cherry));
        } else if (1 == item.getStatus()){
            helper.setText(R.id.status_tv, R.string.account_hierarchical_store_bound);
            helper.setTextColor(R.id.status_tv, ResourceUtils.getColor(R.color.color_light_green));
        } else if (0 == item.getStatus()) {
            helper.setText(R.id.status_tv, R.string.account_hierarchical_store_status_auditing);
            helper.setTextColor(R.id.status_tv, ResourceUtils.getColor(R.color.color_cherry));
        }
    }
}

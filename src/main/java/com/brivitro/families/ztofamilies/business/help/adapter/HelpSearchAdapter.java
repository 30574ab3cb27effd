package com.brivitro.families.ztofamilies.business.help.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.marketdomin.entity.result.HelpCenterEntity;

public class HelpSearchAdapter extends BaseQuickAdapter<HelpCenterEntity, BaseViewHolder> {
    public HelpSearchAdapter() {
        super(2131493241);
    }

    @Override
    public void convert(BaseViewHolder helper, HelpCenterEntity item) {
        helper.setText(R.id.tv_title, ResourceUtils.getString(2131821174, helper.getAdapterPosition(), item.getTitle()));
    }
}

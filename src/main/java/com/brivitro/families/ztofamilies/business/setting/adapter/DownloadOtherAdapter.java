package com.brivitro.families.ztofamilies.business.setting.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivitro.marketdomin.entity.result.setting.DownloadInfoBean;

import java.util.List;

/**
 * Name and value rows; only the child 2131299062 reports clicks, through the item-child click
 * listener.
 */
public class DownloadOtherAdapter extends BaseQuickAdapter<DownloadInfoBean, BaseViewHolder> {
    public DownloadOtherAdapter(@Nullable List<DownloadInfoBean> data) {
        super(2131493476, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, DownloadInfoBean item) {
        helper.setText(2131299202, item.getName());
        helper.setText(2131299203, item.getValue());
        helper.addOnClickListener(2131299062);
    }
}

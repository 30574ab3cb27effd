/*
 * Binds name and value pairs of download information, one per row, with a copy button that reports
 * taps to the adapter's child-click listener.
 */
package com.brivitro.families.ztofamilies.business.setting.adapter;

import com.brivitro.families.ztofamilies.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivitro.marketdomin.entity.result.setting.DownloadInfoBean;

import java.util.List;

public class DownloadOtherAdapter extends BaseQuickAdapter<DownloadInfoBean, BaseViewHolder> {
    public DownloadOtherAdapter(@Nullable List<DownloadInfoBean> data) {
        super(R.layout.settings_item_download_other, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, DownloadInfoBean item) {
        helper.setText(R.id.tv_download_other_name, item.getName());
        helper.setText(R.id.tv_download_other_value, item.getValue());
        // The copy button only raises a child click; the host screen handles the copying.
        helper.addOnClickListener(R.id.tv_download_other_copy);
    }
}

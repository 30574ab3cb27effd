/*
 * Renders BlueToothInfo rows with the connect button and connected label hidden and only the
 * refresh icon showing. Each row shows the name, or the address when the name is null, and refresh
 * taps reach the host as child clicks.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.terminalbusiness.pojo.BlueToothInfo;

public class UnBindedAdapter extends BaseQuickAdapter<BlueToothInfo, BaseViewHolder> {

    public UnBindedAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, BlueToothInfo item) {
        helper.setText(R.id.tv_device, item.getName() != null ? item.getName() : item.getAddress());
        helper.setGone(R.id.ivRefresh, true);
        helper.setGone(R.id.btnConnect, false);
        helper.setGone(R.id.tvConnect, false);
        helper.addOnClickListener(R.id.ivRefresh);
    }


}

/*
 * Binds a channel row with its channel SN name and registers its watch and buy buttons as child
 * clicks, which MonitorManagerAdapter forwards to its own listener.
 */
package com.brivitro.families.ztofamilies.business.setting.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivitro.componentlib.R;
import com.brivitro.marketdomin.entity.result.setting.MonitorItemBean;

public class MonitorChannelAdapter extends BaseQuickAdapter<MonitorItemBean.MonitorChannelListDTO, BaseViewHolder> {

    public MonitorChannelAdapter() {
        super(R.layout.setting_item_monitor_device_cameras);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MonitorItemBean.MonitorChannelListDTO item) {
        //通道sn
        helper.setText(R.id.item_camera_device_sn_txt,item.channelSnName);
        // Both buttons are reported through setOnItemChildClickListener with the channel's
        // position in this nested list.
        helper.addOnClickListener(R.id.item_camera_device_watch_tv,R.id.item_camera_device_buy_tv);
    }
}

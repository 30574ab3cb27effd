/*
 * Shows each monitor channel's name in tvChannelName, marks it selected only when isSelect is
 * true, so a null result or flag reads as unselected, and registers that view for child-click
 * handling.
 */
package com.brivitro.families.ztofamilies.business.setting.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brivitro.families.ztofamilies.R
import com.brivitro.marketdomin.entity.result.MonitorChannelResult

class MonitorChannelItemAdapter(data: List<MonitorChannelResult>?) :
    BaseQuickAdapter<MonitorChannelResult, BaseViewHolder>(R.layout.settings_item_frag_monitor_channel, data) {
    override fun convert(viewHolder: BaseViewHolder, result: MonitorChannelResult?) {
        val tvChannelName = viewHolder.getView<TextView>(R.id.tvChannelName)
        tvChannelName.text = result?.channelSnName
        tvChannelName.isSelected = result?.isSelect == true
        viewHolder.addOnClickListener(R.id.tvChannelName)
    }
}

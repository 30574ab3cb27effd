/*
 * Binds one monitoring device row with name, SN, bind time and a nested, non-scrolling list of its
 * channels. Taps on a channel's buttons go from the nested MonitorChannelAdapter through
 * onChildClick to the MonitorItemClickListener set via setListener. Each tap is paired with the
 * parent device and the channel's position.
 */
package com.brivitro.families.ztofamilies.business.setting.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivitro.componentlib.R;
import com.brivitro.marketdomin.entity.result.setting.MonitorItemBean;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class MonitorManagerAdapter extends BaseQuickAdapter<MonitorItemBean, BaseViewHolder> {

    public MonitorItemClickListener listener;

    public interface MonitorItemClickListener{
        void onItemClick(View view, final MonitorItemBean item, int pos);
    }

    public MonitorManagerAdapter() {
        super(R.layout.setting_item_monitor_device_select_layout);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MonitorItemBean item) {
        //设备名称
        helper.setText(R.id.item_monitor_name_txt,item.getDeviceName());
        //设备sn
        helper.setText(R.id.item_monitor_device_sn,item.getDeviceSn());
        //绑定时间
        try {
            // Any exception while formatting bindTime leaves the bind time blank instead of
            // failing the bind.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd HH:mm:ss", Locale.CHINA);
            helper.setText(R.id.item_monitor_device_bind_time, "" + formatter.format(item.bindTime));
        } catch (Exception e) {
            helper.setText(R.id.item_monitor_device_bind_time, "");
        }
        //更多
        helper.setVisible(R.id.item_monitor_more, item.customType == 0);
        // The more button is visible only when customType is 0; otherwise it is invisible but
        // still takes space. It is reported as a child click of this adapter.
        helper.addOnClickListener(R.id.item_monitor_more);
        bindChannelList(helper,item);
    }

    public void setListener(MonitorItemClickListener listener) {
        this.listener = listener;
    }

    public final void bindChannelList(BaseViewHolder helper,MonitorItemBean item){
        RecyclerView recyclerView = helper.getView(R.id.channel_item_list_layout);
        // Each bind gives the nested list its own view pool and a layout manager that refuses
        // vertical scrolling, so the outer list does all the scrolling.
        recyclerView.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        LinearLayoutManager manager = new LinearLayoutManager(recyclerView.getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(manager);
        MonitorChannelAdapter adapter = new MonitorChannelAdapter();
        // The lambda captures this row's item, so pos is the channel's index within
        // item.monitorChannelList, not the device's position.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            onChildClick(item, adapter1, view, position);
        });
        adapter.setNewData(item.monitorChannelList);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Forwarding is skipped when no listener is set.
     */
    private void onChildClick(MonitorItemBean item, BaseQuickAdapter adapter, View view, int pos){
        if (null != listener){
            listener.onItemClick(view,item,pos);
        }
    }
}

package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.MonitorChannelResult;
import com.brivitro.marketdomin.entity.result.MonitorResult;

import java.util.List;

/** A video page that MonitorViewModel answers: a channel's video address, a device's channels, a refusal. */
public interface MonitorCallback {

    void onMonitorResult(MonitorResult result);

    void onChannelListLoaded(List<MonitorChannelResult> list);

    void showMessage(String msg);
}

/*
 * Describes one monitor channel: its number, its name and the number of the device it belongs to.
 * Gson reads these under the keys in the SerializedName annotations. isSelect carries a selection
 * flag that the caller sets.
 */
package com.brivitro.marketdomin.entity.result;

import com.google.gson.annotations.SerializedName;

public class MonitorChannelResult {
    /**
     * ChannelSn：通道编号
     * ChannelSnName：通道名称
     * SnCode：所属设备编号
     */

    @SerializedName("channelSn")
    private String channelSn;
    @SerializedName("channelSnName")
    private String channelSnName;

    @SerializedName("snCode")
    private String snCode;

    /**
     * No SerializedName here, so Gson maps it by the field name isSelect. It defaults to false
     * until setSelect is called.
     */
    private boolean isSelect;

    public String getChannelSn() {
        return channelSn;
    }

    public String getChannelSnName() {
        return channelSnName;
    }

    public String getSnCode() {
        return snCode;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setChannelSn(String channelSn) {
        this.channelSn = channelSn;
    }

    public void setChannelSnName(String channelSnName) {
        this.channelSnName = channelSnName;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSnCode(String snCode) {
        this.snCode = snCode;
    }
}

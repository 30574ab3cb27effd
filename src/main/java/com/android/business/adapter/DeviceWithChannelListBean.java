/*
 * Pairs one DeviceInfo with a list of ChannelInfo objects, forming one entry of the list that
 * DeviceWithChannelList holds.
 */
package com.android.business.adapter;

import com.android.business.entity.ChannelInfo;
import com.android.business.entity.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

public class DeviceWithChannelListBean {
  /**
   * Both fields start non-null, and the setters store the caller's objects as given, null
   * included.
   */
  public DeviceInfo deviceInfo=new DeviceInfo();
  public List<ChannelInfo> channelList=new ArrayList<>();

  public List<ChannelInfo> getChannelList() {
    return channelList;
  }

  public DeviceInfo getDeviceInfo() {
    return deviceInfo;
  }

  public void setChannelList(List<ChannelInfo> channelList) {
    this.channelList = channelList;
  }

  public void setDeviceInfo(DeviceInfo deviceInfo) {
    this.deviceInfo = deviceInfo;
  }

}

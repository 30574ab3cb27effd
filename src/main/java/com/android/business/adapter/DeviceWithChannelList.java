/*
 * Wraps a list of device-with-channels entries behind a plain getter and setter.
 */
package com.android.business.adapter;

import java.util.ArrayList;
import java.util.List;

public class DeviceWithChannelList {

  /**
   * Starts as an empty list, not null, but the setter can replace it with null.
   */
  public List<DeviceWithChannelListBean> devWithChannelList = new ArrayList<>();

  public List<DeviceWithChannelListBean> getDevWithChannelList() {
    return devWithChannelList;
  }

  public void setDevWithChannelList(List<DeviceWithChannelListBean> devWithChannelList) {
    this.devWithChannelList = devWithChannelList;
  }

}

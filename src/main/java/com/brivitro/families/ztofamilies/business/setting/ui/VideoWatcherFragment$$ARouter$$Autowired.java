/*
 * Fills a VideoWatcherFragment's public fields from its arguments Bundle when inject is called
 * with that fragment, reading each value under its own EXT_DEVICE_* key. String and int values are
 * copied directly. The MonitorRequ value is parsed from a string through the located
 * SerializationService; when no such service is found, that field is left untouched and an error
 * is logged.
 */
package com.brivitro.families.ztofamilies.business.setting.ui;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.brivitro.families.ztofamilies.AutowiredInjector;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.alibaba.android.arouter.facade.model.TypeWrapper;

public class VideoWatcherFragment$$ARouter$$Autowired implements AutowiredInjector {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on each inject call, so the field only holds the result of
    // the latest lookup.
    serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
    VideoWatcherFragment substitute = (VideoWatcherFragment)target;
    substitute.liveDeviceName = substitute.getArguments().getString("EXT_DEVICE_NAME");
    substitute.liveDeviceUrl = substitute.getArguments().getString("EXT_DEVICE_URL");
    substitute.channelSn = substitute.getArguments().getString("EXT_DEVICE_CHANNELSN");
    if (null != serializationService) {
      substitute.monitorRequ = (com.brivitro.marketdomin.entity.request.MonitorRequ) serializationService.parseObject(substitute.getArguments().getString("EXT_DEVICE_BEAN"), new TypeWrapper<com.brivitro.marketdomin.entity.request.MonitorRequ>() {}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'monitorRequ' in class 'VideoWatcherFragment' , then you should implement 'SerializationService' to support object auto inject!");
    }
    substitute.serverIp = substitute.getArguments().getString("EXT_DEVICE_SERVERIP");
    // Bundle.getInt gives 0 when the key is absent, and the fragment treats port 0 as 443.
    substitute.serverPort = substitute.getArguments().getInt("EXT_DEVICE_SERVERPORT");
    substitute.dahuaToken = substitute.getArguments().getString("EXT_DEVICE_CAMERATOKEN");
  }
}

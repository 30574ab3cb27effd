/*
 * Copies device name, URL, channel, server address, port and token from the fragment's argument
 * Bundle into its fields, and decodes one string entry into a MonitorRequ through a
 * SerializationService fetched from ServiceLocator.
 */
package com.brivitro.families.ztofamilies.business.setting.ui;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.brivitro.families.ztofamilies.AutowiredInjector;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.brivitro.marketdomin.entity.request.MonitorRequ;

public class HiVideoWatcherFragment$$ARouter$$Autowired implements AutowiredInjector {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on each inject, so one registered after an earlier call is
    // used next time.
    this.serializationService = ServiceLocator.getInstance().getService(SerializationService.class);

    HiVideoWatcherFragment substitute = (HiVideoWatcherFragment)target;

    substitute.liveDeviceName = substitute.getArguments().getString("EXT_DEVICE_NAME");

    substitute.liveDeviceUrl = substitute.getArguments().getString("EXT_DEVICE_URL");

    substitute.channelSn = substitute.getArguments().getString("EXT_DEVICE_CHANNELSN");

    if (null != serializationService) {
      // The anonymous TypeWrapper subclass captures the generic type, so the service knows to
      // build a MonitorRequ.
      substitute.monitorRequ = serializationService.parseObject(substitute.getArguments().getString("EXT_DEVICE_BEAN"), new TypeWrapper<MonitorRequ>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'monitorRequ' in class 'HiVideoWatcherFragment' , then you should implement 'SerializationService' to support object auto inject!");
    }

    substitute.serverIp = substitute.getArguments().getString("EXT_DEVICE_SERVERIP");

    // Bundle.getInt returns 0 for an absent key, so a missing port reads as 0.
    substitute.serverPort = substitute.getArguments().getInt("EXT_DEVICE_SERVERPORT");

    substitute.dahuaToken = substitute.getArguments().getString("EXT_DEVICE_CAMERATOKEN");
  }
}

/*
 * Fills VideoManagerFragment's itemBean and channelPosition from its arguments Bundle. itemBean is
 * parsed from a string argument through a SerializationService looked up via ServiceLocator. If no
 * service is found, it logs an error and leaves itemBean unchanged. channelPosition comes from an
 * int argument, which getInt gives as 0 when it is absent.
 */
package com.brivitro.families.ztofamilies.business.setting.ui;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.brivitro.families.ztofamilies.AutowiredInjector;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.marketdomin.entity.result.setting.MonitorItemBean;

public class VideoManagerFragment$$ARouter$$Autowired implements AutowiredInjector {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ServiceLocator.getInstance().navigation(SerializationService.class);
    VideoManagerFragment substitute = (VideoManagerFragment) target;
    if (null != serializationService) {
      // getArguments must not be null. The anonymous TypeWrapper subclass carries the
      // MonitorItemBean type to the parser.
      substitute.itemBean = serializationService.parseObject(substitute.getArguments().getString("EXT_DEVICE_BEAN"), new TypeWrapper<MonitorItemBean>() {
      }.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'itemBean' in class 'VideoManagerFragment' , then you should implement 'SerializationService' to support object auto inject!");
    }
    substitute.channelPosition = substitute.getArguments().getInt("EXT_DEVICE_POSITION");
  }
}

/*
 * Fills the target fragment's requ field by reading one string argument and parsing it into an
 * AdsSubmitRequ through the SerializationService from ServiceLocator; when that service is absent
 * it only logs an error and leaves requ unchanged.
 */
package com.brivitro.families.ztofamilies.business.discover.ui;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.brivitro.families.ztofamilies.AutowiredInjector;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.marketdomin.entity.request.adverts.AdsSubmitRequ;

public class MakeAdvertisingFragment$$ARouter$$Autowired implements AutowiredInjector {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
    MakeAdvertisingFragment substitute = (MakeAdvertisingFragment)target;
    if (null != serializationService) {
      // The argument key is the route path string; getArguments() is used without a null check, so
      // the fragment must have arguments before inject runs.
      substitute.requ = serializationService.parseObject(substitute.getArguments().getString("/discover/mark_advertising/arg"), new TypeWrapper<AdsSubmitRequ>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'requ' in class 'MakeAdvertisingFragment' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}

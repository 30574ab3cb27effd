/*
 * Fills the autowired request field of AdvertsEditStepSecondFragment from its argument bundle.
 * inject looks up the SerializationService, reads the JSON string stored under the route key and
 * parses it into AdsSubmitRequ; TypeWrapper carries the full generic type to the parser.
 */
package com.brivitro.families.ztofamilies.business.adverts.ui;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.brivitro.families.ztofamilies.AutowiredInjector;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.brivitro.marketdomin.entity.request.adverts.AdsSubmitRequ;

public class AdvertsEditStepSecondFragment$$ARouter$$Autowired implements AutowiredInjector {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
    //强转 
    AdvertsEditStepSecondFragment substitute = (AdvertsEditStepSecondFragment)target;
    // Without a SerializationService the field is left as it was and only an error is logged.
    // Callers must then cope with a null request.
    if (null != serializationService) {
    //将String 转换为 对象Object 
      substitute.mAdsSubmitRequ = serializationService.parseObject(substitute.getArguments().getString("/discover/mark_advertising/arg"), new TypeWrapper<AdsSubmitRequ>(){}.getType());
    }else {
      Log.e("ARouter::", "You want automatic inject the field 'mAdsSubmitRequ' in class 'AdvertsEditStepSecondFragment' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}

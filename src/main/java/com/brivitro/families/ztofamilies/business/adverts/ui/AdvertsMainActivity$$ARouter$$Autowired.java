/*
 * Fills AdvertsMainActivity's autowired fields from its launching Intent. fragName is copied
 * directly from the "fragName" string extra. The two objects are parsed from JSON extras under
 * their route keys into AdsSubmitRequ and AdvertsBean through the SerializationService obtained
 * from ServiceLocator. Without that service, only fragName is set.
 */
package com.brivitro.families.ztofamilies.business.adverts.ui;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.brivitro.families.ztofamilies.AutowiredInjector;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.brivitro.marketdomin.entity.request.adverts.AdsSubmitRequ;
import com.brivitro.marketdomin.entity.result.adverts.AdvertsBean;

public class AdvertsMainActivity$$ARouter$$Autowired implements AutowiredInjector {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
    AdvertsMainActivity substitute = (AdvertsMainActivity)target;
    // fragName needs no parser, so it is assigned before the service checks and is set even when
    // the service is absent.
    substitute.fragName = substitute.getIntent().getStringExtra("fragName");
    if (null != serializationService) {
      substitute.mAdsSubmitRequ = serializationService.parseObject(substitute.getIntent().getStringExtra("/discover/mark_advertising/arg"), new TypeWrapper<AdsSubmitRequ>(){}.getType());
    }else {
      Log.e("ARouter::", "You want automatic inject the field 'mAdsSubmitRequ' in class 'AdvertsMainActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    // Each object field has its own service check and error log. A missing service therefore
    // produces two log lines, one per field.
    if (null != serializationService) {
      substitute.mAdvertsBean = serializationService.parseObject(substitute.getIntent().getStringExtra("/adverts/ads_detail/arg"), new TypeWrapper<AdvertsBean>(){}.getType());
    }else {
      Log.e("ARouter::", "You want automatic inject the field 'mAdvertsBean' in class 'AdvertsMainActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}

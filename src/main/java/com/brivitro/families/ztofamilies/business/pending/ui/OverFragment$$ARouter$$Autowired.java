/*
 * Copies the int argument "overTimeType" from an OverFragment's arguments Bundle into its
 * mOverTimeType field; getArguments must not be null, and Bundle.getInt gives 0 when the key is
 * absent.
 */
package com.brivitro.families.ztofamilies.business.pending.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.brivitro.families.ztofamilies.AutowiredInjector;
import com.brivitro.families.ztofamilies.ServiceLocator;

public class OverFragment$$ARouter$$Autowired implements AutowiredInjector {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
    OverFragment substitute = (OverFragment)target;
    substitute.mOverTimeType = substitute.getArguments().getInt("overTimeType");
  }
}

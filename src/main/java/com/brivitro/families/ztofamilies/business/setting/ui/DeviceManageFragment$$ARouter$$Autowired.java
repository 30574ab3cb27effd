/*
 * Copies the route argument "finishFlag" into the target fragment's shouldBeFinish field when the
 * router calls inject.
 */
package com.brivitro.families.ztofamilies.business.setting.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.brivitro.families.ztofamilies.AutowiredInjector;
import com.brivitro.families.ztofamilies.ServiceLocator;

public class DeviceManageFragment$$ARouter$$Autowired implements AutowiredInjector {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
    DeviceManageFragment substitute = (DeviceManageFragment) target;
    // The fragment must have been given arguments, or getArguments() returns null and this throws;
    // a missing key yields false.
    substitute.shouldBeFinish = substitute.getArguments().getBoolean("finishFlag");
  }
}

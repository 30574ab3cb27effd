/*
 * Fills WbUnTidyShelfListFragment's mShelfCode from the route argument "shelfCode".
 */
package com.brivitro.families.ztofamilies.business.waybillProcess.ui.tidy;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.brivitro.families.ztofamilies.AutowiredInjector;
import com.brivitro.families.ztofamilies.ServiceLocator;

public class WbUnTidyShelfListFragment$$ARouter$$Autowired implements AutowiredInjector {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
    WbUnTidyShelfListFragment substitute = (WbUnTidyShelfListFragment)target;
    // The Bundle key differs from the field name. A missing key leaves mShelfCode null, and
    // getArguments() must be non-null.
    substitute.mShelfCode = substitute.getArguments().getString("shelfCode");
  }
}

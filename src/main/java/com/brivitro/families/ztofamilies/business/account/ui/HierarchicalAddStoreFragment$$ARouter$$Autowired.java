/*
 * Implements AutowiredInjector for HierarchicalAddStoreFragment: inject casts the target to that
 * fragment, looks up a SerializationService through ServiceLocator, and copies the int argument
 * "store_type" into mStoreType, so the fragment's arguments must be set before it runs.
 */
package com.brivitro.families.ztofamilies.business.account.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.brivitro.families.ztofamilies.AutowiredInjector;
import com.brivitro.families.ztofamilies.ServiceLocator;

public class HierarchicalAddStoreFragment$$ARouter$$Autowired implements AutowiredInjector {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
    HierarchicalAddStoreFragment substitute = (HierarchicalAddStoreFragment)target;
    // Bundle.getInt gives 0 when the key is absent.
    substitute.mStoreType = substitute.getArguments().getInt("store_type");
  }
}

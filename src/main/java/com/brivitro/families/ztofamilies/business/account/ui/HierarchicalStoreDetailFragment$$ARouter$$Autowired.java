/*
 * Copies the fragment's navigation arguments into its fields: the int under "store_type" goes into
 * mStoreType and the string under "depot_code" into mDepotCode, after looking up the serialization
 * service.
 */
package com.brivitro.families.ztofamilies.business.account.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.brivitro.families.ztofamilies.AutowiredInjector;
import com.brivitro.families.ztofamilies.ServiceLocator;

public class HierarchicalStoreDetailFragment$$ARouter$$Autowired implements AutowiredInjector {

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
    HierarchicalStoreDetailFragment substitute = (HierarchicalStoreDetailFragment)target;
    // Bundle.getInt returns 0 when the key is absent, so a missing type selects the superior-store
    // view.
    substitute.mStoreType = substitute.getArguments().getInt("store_type");
    substitute.mDepotCode = substitute.getArguments().getString("depot_code");
    
  }
}

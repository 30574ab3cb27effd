/*
 * Copies routed arguments into SalesmanInfoDetailFragment. inject takes the Parcelable stored
 * under "bean" and casts it to SalesmanResult, so the target needs an arguments Bundle and that
 * entry must hold a SalesmanResult or be absent.
 */
package com.brivitro.families.ztofamilies.business.account.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.brivitro.families.ztofamilies.AutowiredInjector;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.marketdomin.entity.result.account.SalesmanResult;

public class SalesmanInfoDetailFragment$$ARouter$$Autowired implements AutowiredInjector {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
    SalesmanInfoDetailFragment substitute = (SalesmanInfoDetailFragment) target;
    substitute.bean = (SalesmanResult) substitute.getArguments().getParcelable("bean");
  }
}

package com.brivitro.families.ztofamilies.business.realname.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.brivitro.families.ztofamilies.AutowiredInjector;
import com.brivitro.families.ztofamilies.ServiceLocator;

public class SecurityDepositRechargeFragment$$ARouter$$Autowired implements AutowiredInjector {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
    SecurityDepositRechargeFragment substitute = (SecurityDepositRechargeFragment) target;
    // Bundle.getBoolean yields false when the key is absent, which overrides the field's initial
    // true.
    substitute.isFirstRecharge = substitute.getArguments().getBoolean("isFirstRecharge");
  }
}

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
    // Bundle.getBoolean yields false when the key is absent, so the field's initial value is
    // passed as the default.
    substitute.isFirstRecharge = substitute.getArguments().getBoolean("isFirstRecharge", substitute.isFirstRecharge);
  }
}

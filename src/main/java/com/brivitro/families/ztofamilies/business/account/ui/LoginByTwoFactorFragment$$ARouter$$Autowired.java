/*
 * Fills LoginByTwoFactorFragment's routed fields from its arguments bundle: the string under
 * "loginName" goes into mMobile and the one under "twoFactorCode" into mTwoFactorCode.
 */
package com.brivitro.families.ztofamilies.business.account.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.brivitro.families.ztofamilies.AutowiredInjector;
import com.brivitro.families.ztofamilies.ServiceLocator;

public class LoginByTwoFactorFragment$$ARouter$$Autowired implements AutowiredInjector {

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
    LoginByTwoFactorFragment substitute = (LoginByTwoFactorFragment)target;
    // The key differs from the field name, so senders must use "loginName".
    substitute.mMobile = substitute.getArguments().getString("loginName");
    substitute.mTwoFactorCode = substitute.getArguments().getString("twoFactorCode");
    
  }
}

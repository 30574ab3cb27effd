/*
 * Copies routed arguments into LoginFragment. inject reads the "loginName" string from the
 * target's arguments Bundle into its loginName field, so the target must already have arguments
 * set when it is called.
 */
package com.brivitro.families.ztofamilies.business.account.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.brivitro.families.ztofamilies.AutowiredInjector;
import com.brivitro.families.ztofamilies.ServiceLocator;

public class LoginFragment$$ARouter$$Autowired implements AutowiredInjector {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
    LoginFragment substitute = (LoginFragment) target;
    substitute.loginName = substitute.getArguments().getString("loginName");
  }
}

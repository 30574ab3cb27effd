/*
 * Copies the routing arguments from the fragment's argument Bundle into the public fields of the
 * given WalletBindingAlipayFragment, under the same key names. It also looks up
 * SerializationService and stores it in a field. Bundle.getInt returns 0 when "type" is absent, so
 * the field's default of 2 becomes 0, and initType then maps that back to bind mode 2.
 */
package com.brivitro.families.ztofamilies.business.wallet.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.brivitro.families.ztofamilies.AutowiredInjector;
import com.brivitro.families.ztofamilies.ServiceLocator;

public class WalletBindingAlipayFragment$$ARouter$$Autowired implements AutowiredInjector {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
    WalletBindingAlipayFragment substitute = (WalletBindingAlipayFragment)target;
    substitute.authCode = substitute.getArguments().getString("authCode");
    substitute.adminPhone = substitute.getArguments().getString("adminPhone");
    substitute.certName = substitute.getArguments().getString("certName");
    substitute.certNo = substitute.getArguments().getString("certNo");
    substitute.type = substitute.getArguments().getInt("type");
    substitute.processId = substitute.getArguments().getString("processId");
  }
}

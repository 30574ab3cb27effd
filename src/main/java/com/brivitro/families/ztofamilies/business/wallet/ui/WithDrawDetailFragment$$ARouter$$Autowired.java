/*
 * Copies the "withdrawType" and "id" string arguments of a WithDrawDetailFragment into its
 * mWithdrawType and id fields each time inject is called.
 */
package com.brivitro.families.ztofamilies.business.wallet.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.brivitro.families.ztofamilies.AutowiredInjector;
import com.brivitro.families.ztofamilies.ServiceLocator;

public class WithDrawDetailFragment$$ARouter$$Autowired implements AutowiredInjector {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
    // The cast throws if target is not a WithDrawDetailFragment, and getArguments() must be
    // non-null or the next line throws.
    WithDrawDetailFragment substitute = (WithDrawDetailFragment)target;
    substitute.mWithdrawType = substitute.getArguments().getString("withdrawType");
    substitute.id = substitute.getArguments().getString("id");
  }
}

/*
 * Copies the "withdrawType" and "balanceCode" string arguments of a WithDrawRecordFragment into
 * its mWithdrawType and mBalanceCode fields whenever inject runs.
 */
package com.brivitro.families.ztofamilies.business.wallet.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.brivitro.families.ztofamilies.AutowiredInjector;
import com.brivitro.families.ztofamilies.ServiceLocator;

public class WithDrawRecordFragment$$ARouter$$Autowired implements AutowiredInjector {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
    // The cast throws for any other target type, and a null arguments bundle makes the next line
    // throw.
    WithDrawRecordFragment substitute = (WithDrawRecordFragment)target;
    substitute.mWithdrawType = substitute.getArguments().getString("withdrawType");
    substitute.mBalanceCode = substitute.getArguments().getString("balanceCode");
  }
}

/*
 * Copies BalanceWithDrawFragment's launch arguments from its arguments Bundle into its public
 * fields each time inject is called: balanceCode to mBalanceAccountCode, withdrawType to
 * mWithdrawType, and availableAmount to mBalance. A missing availableAmount yields 0.0, and the
 * target must already have arguments set.
 */
package com.brivitro.families.ztofamilies.business.wallet.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.brivitro.families.ztofamilies.AutowiredInjector;
import com.brivitro.families.ztofamilies.ServiceLocator;

public class BalanceWithDrawFragment$$ARouter$$Autowired implements AutowiredInjector {

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ServiceLocator.getInstance().getService(SerializationService.class);

    BalanceWithDrawFragment substitute = (BalanceWithDrawFragment)target;

    substitute.mBalanceAccountCode = substitute.getArguments().getString("balanceCode");
    substitute.mWithdrawType = substitute.getArguments().getString("withdrawType");
    substitute.mBalance = substitute.getArguments().getDouble("availableAmount");

  }

}

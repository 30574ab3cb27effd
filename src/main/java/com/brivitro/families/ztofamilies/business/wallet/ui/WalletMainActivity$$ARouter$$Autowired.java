/*
 * Copies five string extras from the activity's intent into WalletMainActivity fields, with keys
 * that do not always match the field names, for example "availableAmount" into mBalance.
 * Intent.getStringExtra returns null for a missing extra, which replaces field defaults such as
 * "0.00". A SerializationService is looked up and stored first.
 */
package com.brivitro.families.ztofamilies.business.wallet.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.brivitro.families.ztofamilies.AutowiredInjector;
import com.brivitro.families.ztofamilies.ServiceLocator;

public class WalletMainActivity$$ARouter$$Autowired implements AutowiredInjector {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
    WalletMainActivity substitute = (WalletMainActivity)target;
    substitute.fragName = substitute.getIntent().getStringExtra("fragName");
    substitute.mWithdrawType = substitute.getIntent().getStringExtra("withdrawType");
    substitute.mBalance = substitute.getIntent().getStringExtra("availableAmount");
    substitute.mBalanceType = substitute.getIntent().getStringExtra("balancePageType");
    substitute.mBalanceCode = substitute.getIntent().getStringExtra("balanceCode");
  }
}

/*
 * Fills the autowired fields of AccountMainActivity from the launching intent's extras.
 * AccountMainActivity.createRootFragment triggers it through ServiceLocator.inject.
 */
package com.brivitro.families.ztofamilies.business.account.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.brivitro.families.ztofamilies.AutowiredInjector;
import com.brivitro.families.ztofamilies.ServiceLocator;

public class AccountMainActivity$$ARouter$$Autowired implements AutowiredInjector {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
    AccountMainActivity substitute = (AccountMainActivity) target;
    // A missing string extra leaves the field null.
    substitute.fragName = substitute.getIntent().getStringExtra("fragName");
    substitute.loginName = substitute.getIntent().getStringExtra("loginName");
    // The current menuType is the default, so the field keeps its value when the extra is absent
    // or not stored as an int.
    substitute.menuType = substitute.getIntent().getIntExtra("store_menu_type", substitute.menuType);
  }
}

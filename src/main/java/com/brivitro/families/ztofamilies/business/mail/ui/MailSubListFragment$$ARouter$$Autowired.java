/*
 * Fills the status field of MailSubListFragment from its arguments bundle when ARouter injection
 * runs.
 */
package com.brivitro.families.ztofamilies.business.mail.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.brivitro.families.ztofamilies.AutowiredInjector;
import com.brivitro.families.ztofamilies.ServiceLocator;

public class MailSubListFragment$$ARouter$$Autowired implements AutowiredInjector {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
    MailSubListFragment substitute = (MailSubListFragment)target;
    // The fragment must have an arguments bundle; Bundle.getInt returns 0 when the "status" key is
    // absent.
    substitute.status = substitute.getArguments().getInt("status");
  }
}

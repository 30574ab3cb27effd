/*
 * Copies the intent extras fragName, fromFlag and id into a MailMainActivity when inject is
 * called. When the int or long extra is missing, the field keeps its current value, and fragName
 * becomes null if its extra is absent.
 */
package com.brivitro.families.ztofamilies.business.mail.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.brivitro.families.ztofamilies.AutowiredInjector;
import com.brivitro.families.ztofamilies.ServiceLocator;

public class MailMainActivity$$ARouter$$Autowired implements AutowiredInjector {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
    MailMainActivity substitute = (MailMainActivity)target;
    substitute.fragName = substitute.getIntent().getStringExtra("fragName");
    substitute.fromFlag = substitute.getIntent().getIntExtra("fromFlag", substitute.fromFlag);
    substitute.id = substitute.getIntent().getLongExtra("id", substitute.id);
  }
}

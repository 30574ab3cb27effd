/*
 * Fills SettingMainActivity's @Autowired fields from the extras of its launching Intent. inject
 * first looks up a SerializationService, then casts the target and copies string, boolean and int
 * extras into the fields. Boolean and int reads pass the field's current value as the default, so
 * initializers such as isFirstRecharge = true survive when an extra is absent. printTemplateItem
 * is parsed from a JSON string extra only when the service exists; otherwise an error is logged
 * and the field is left as it was.
 */
package com.brivitro.families.ztofamilies.business.setting.ui;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.brivitro.families.ztofamilies.PrintTemplateItem;
import com.brivitro.families.ztofamilies.AutowiredInjector;
import com.brivitro.families.ztofamilies.ServiceLocator;

public class SettingMainActivity$$ARouter$$Autowired implements AutowiredInjector {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looked up again on every inject call, so the null check below reflects the service available
    // at that moment.
    serializationService = ServiceLocator.getInstance().navigation(SerializationService.class);
    SettingMainActivity substitute = (SettingMainActivity) target;
    substitute.fragName = substitute.getIntent().getStringExtra("fragName");
    substitute.shouldBeFinish = substitute.getIntent().getBooleanExtra("finishFlag", substitute.shouldBeFinish);
    substitute.mThirdPartCompanyCode = substitute.getIntent().getStringExtra("companyCode");
    substitute.mSmsTemplateType = substitute.getIntent().getStringExtra("smstemplatetype");
    substitute.mThirdPartCompanyName = substitute.getIntent().getStringExtra("companyName");
    substitute.isFirstRecharge = substitute.getIntent().getBooleanExtra("isFirstRecharge", substitute.isFirstRecharge);

    if (null != serializationService) {
      substitute.printTemplateItem = serializationService.parseObject(substitute.getIntent().getStringExtra("printTemplateItem"), new TypeWrapper<PrintTemplateItem>() {}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'printTemplateItem' in class 'SettingMainActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    substitute.liveDevicePosition = substitute.getIntent().getIntExtra("EXT_DEVICE_POSITION", substitute.liveDevicePosition);
  }
}

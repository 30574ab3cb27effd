/*
 * Fills the Autowired field of SmsManagementActivity: inject reads the "fragName" string extra
 * from the activity's intent into fragName, which createRootFragment then uses to pick the first
 * screen.
 */
package com.brivitro.families.ztofamilies.business.smsmanagement.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.brivitro.families.ztofamilies.AutowiredInjector;
import com.brivitro.families.ztofamilies.ServiceLocator;

public class SmsManagementActivity$$ARouter$$Autowired implements AutowiredInjector {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
        SmsManagementActivity substitute = (SmsManagementActivity)target;
        substitute.fragName = substitute.getIntent().getStringExtra("fragName");
    }
}

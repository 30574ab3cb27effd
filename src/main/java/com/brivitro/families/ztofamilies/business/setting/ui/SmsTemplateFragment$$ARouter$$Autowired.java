/*
 * Injector that copies the sms_template argument of a SmsTemplateFragment into its templateType
 * field, after fetching the SerializationService from ServiceLocator.
 */
package com.brivitro.families.ztofamilies.business.setting.ui;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.brivitro.families.ztofamilies.AutowiredInjector;
import com.brivitro.families.ztofamilies.ServiceLocator;

public class SmsTemplateFragment$$ARouter$$Autowired implements AutowiredInjector {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
        SmsTemplateFragment fragment = (SmsTemplateFragment) target;
        Bundle extras = fragment.getArguments();
        // Requires the fragment to have an arguments bundle. A missing key leaves templateType
        // null.
        fragment.templateType = extras.getString("sms_template");
    }
}

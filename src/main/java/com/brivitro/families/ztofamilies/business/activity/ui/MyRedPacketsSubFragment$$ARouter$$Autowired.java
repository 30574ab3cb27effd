/*
 * Copies the int argument stored under "key_obj" into the target sub-fragment's mStatus. The
 * looked-up serialization service is not needed for this plain int field.
 */
package com.brivitro.families.ztofamilies.business.activity.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.brivitro.families.ztofamilies.AutowiredInjector;
import com.brivitro.families.ztofamilies.ServiceLocator;

public class MyRedPacketsSubFragment$$ARouter$$Autowired implements AutowiredInjector {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
        MyRedPacketsSubFragment substitute = (MyRedPacketsSubFragment)target;
        // Bundle.getInt returns 0 when the key is absent, so a missing argument selects status 0.
        substitute.mStatus = substitute.getArguments().getInt("key_obj");
    }
}

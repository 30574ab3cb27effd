/*
 * Fills BatchOutboundMainActivity's fragName and billCode from the "fragName" and "wbCode" intent
 * extras. A missing extra leaves its field null.
 */
package com.brivitro.families.ztofamilies.business.outbound.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.brivitro.families.ztofamilies.AutowiredInjector;
import com.brivitro.families.ztofamilies.ServiceLocator;

public class BatchOutboundMainActivity$$ARouter$$Autowired implements AutowiredInjector {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ServiceLocator.getInstance().getService(SerializationService.class);

        // The cast throws if the target is any other type.
        BatchOutboundMainActivity activity = (BatchOutboundMainActivity) target;
        activity.fragName = activity.getIntent().getStringExtra("fragName");
        activity.billCode = activity.getIntent().getStringExtra("wbCode");
    }
}

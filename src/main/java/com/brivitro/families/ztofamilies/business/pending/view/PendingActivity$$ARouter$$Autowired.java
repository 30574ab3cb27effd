/*
 * Copies the launching intent's "tabIndexStr" string extra into PendingActivity's tabIndexStr
 * field when inject is called with that activity, after first fetching a SerializationService from
 * ServiceLocator.
 */
package com.brivitro.families.ztofamilies.business.pending.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.brivitro.families.ztofamilies.AutowiredInjector;
import com.brivitro.families.ztofamilies.ServiceLocator;

public class PendingActivity$$ARouter$$Autowired implements AutowiredInjector {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
        PendingActivity substitute = (PendingActivity) target;
        substitute.tabIndexStr = substitute.getIntent().getStringExtra("tabIndexStr");
    }
}

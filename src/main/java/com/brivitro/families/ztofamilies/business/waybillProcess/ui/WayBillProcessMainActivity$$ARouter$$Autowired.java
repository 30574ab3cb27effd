/*
 * Fills the fragName field of a WayBillProcessMainActivity from the launching intent's "fragName"
 * string extra. It also looks up and stores a SerializationService.
 */
package com.brivitro.families.ztofamilies.business.waybillProcess.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.brivitro.families.ztofamilies.AutowiredInjector;
import com.brivitro.families.ztofamilies.ServiceLocator;

public class WayBillProcessMainActivity$$ARouter$$Autowired implements AutowiredInjector {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
        // The cast throws ClassCastException if the target is any other type.
        WayBillProcessMainActivity substitute = (WayBillProcessMainActivity)target;
        substitute.fragName = substitute.getIntent().getStringExtra("fragName");
    }
}

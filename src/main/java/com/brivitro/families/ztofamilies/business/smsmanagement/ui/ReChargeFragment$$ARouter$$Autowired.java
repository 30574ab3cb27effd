/*
 * Copies the int argument stored under "recharge_type" into ReChargeFragment's type field when
 * inject is given that fragment.
 */
package com.brivitro.families.ztofamilies.business.smsmanagement.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.brivitro.families.ztofamilies.AutowiredInjector;
import com.brivitro.families.ztofamilies.ServiceLocator;

public class ReChargeFragment$$ARouter$$Autowired implements AutowiredInjector {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
        ReChargeFragment fragment = (ReChargeFragment) target;
        // Bundle.getInt returns 0 when the key is absent, and the fragment treats any value other
        // than 1 as voice in most branches.
        fragment.type = fragment.getArguments().getInt("recharge_type");
    }

}

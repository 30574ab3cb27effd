/*
 * Copies the int argument "overTimeType" from the TimeoutFragment passed to inject into its
 * mOverTimeType field. It also fetches a SerializationService through ServiceLocator. The target
 * must be a TimeoutFragment that has an arguments bundle.
 */
package com.brivitro.families.ztofamilies.business.pending.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.brivitro.families.ztofamilies.AutowiredInjector;
import com.brivitro.families.ztofamilies.ServiceLocator;

public class TimeoutFragment$$ARouter$$Autowired implements AutowiredInjector {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ServiceLocator.getInstance().navigation(SerializationService.class);
        TimeoutFragment substitute = (TimeoutFragment)target;
        substitute.mOverTimeType = substitute.getArguments().getInt("overTimeType");
    }
}

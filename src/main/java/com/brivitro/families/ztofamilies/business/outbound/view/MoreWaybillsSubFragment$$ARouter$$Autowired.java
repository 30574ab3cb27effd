/*
 * Copies the "moreWaybillsType" int argument into MoreWaybillsSubFragment.type.
 */
package com.brivitro.families.ztofamilies.business.outbound.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.brivitro.families.ztofamilies.AutowiredInjector;
import com.brivitro.families.ztofamilies.ServiceLocator;

public class MoreWaybillsSubFragment$$ARouter$$Autowired implements AutowiredInjector {
    private SerializationService serializationService;
    @Override
    public void inject(Object target) {
        serializationService = ServiceLocator.getInstance().navigation(SerializationService.class);
        MoreWaybillsSubFragment substitute = (MoreWaybillsSubFragment)target;

        // Bundle.getInt returns 0 for a missing key, so a missing argument makes the fragment type
        // 0.
        substitute.type = substitute.getArguments().getInt("moreWaybillsType");
    }
}

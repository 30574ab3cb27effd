/*
 * Copies the "wbCode" string argument into MoreWaybillsFragment.billCode.
 */
package com.brivitro.families.ztofamilies.business.outbound.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.brivitro.families.ztofamilies.AutowiredInjector;
import com.brivitro.families.ztofamilies.ServiceLocator;

public class MoreWaybillsFragment$$ARouter$$Autowired implements AutowiredInjector {
    private SerializationService serializationService;
    @Override
    public void inject(Object target) {
        serializationService = ServiceLocator.getInstance().navigation(SerializationService.class);
        MoreWaybillsFragment substitute = (MoreWaybillsFragment)target;

        // getArguments() must not be null; a missing key gives null, which onLazyInitView turns
        // into an empty string.
        substitute.billCode = substitute.getArguments().getString("wbCode");
    }
}

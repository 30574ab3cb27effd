/*
 * Fills WbTakeOutBoundFragment.secretMobile from the par_secret_mobile string in the target's
 * arguments when inject is called. The target must be that fragment type and have non-null
 * arguments, and a missing key leaves the field null.
 */
package com.brivitro.families.ztofamilies.business.waybillProcess.ui.wxremind;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.brivitro.families.ztofamilies.AutowiredInjector;
import com.brivitro.families.ztofamilies.ServiceLocator;

public class WbTakeOutBoundFragment$$ARouter$$Autowired implements AutowiredInjector {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        this.serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
        WbTakeOutBoundFragment substitute = (WbTakeOutBoundFragment)target;
        substitute.secretMobile = substitute.getArguments().getString("par_secret_mobile");
    }
}

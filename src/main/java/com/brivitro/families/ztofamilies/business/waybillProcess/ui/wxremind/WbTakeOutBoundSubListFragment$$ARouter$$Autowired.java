/*
 * Fills WbTakeOutBoundSubListFragment's category from the int argument category and its
 * mSecretMobile from the par_secret_mobile string when inject is called. The target needs non-null
 * arguments. A missing category reads as 0, which getEmptyTextResId maps to -1, and a missing
 * mobile stays null.
 */
package com.brivitro.families.ztofamilies.business.waybillProcess.ui.wxremind;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.brivitro.families.ztofamilies.AutowiredInjector;
import com.brivitro.families.ztofamilies.ServiceLocator;

public class WbTakeOutBoundSubListFragment$$ARouter$$Autowired implements AutowiredInjector {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        this.serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
        WbTakeOutBoundSubListFragment substitute = (WbTakeOutBoundSubListFragment)target;
        substitute.category = substitute.getArguments().getInt("category");
        substitute.mSecretMobile = substitute.getArguments().getString("par_secret_mobile");
    }
}

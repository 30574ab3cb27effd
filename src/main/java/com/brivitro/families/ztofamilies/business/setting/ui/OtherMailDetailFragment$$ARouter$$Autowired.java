/*
 * Copies the "companyCode" and "companyName" string arguments into the fragment's two public
 * fields; the target is cast without a check, and getArguments() returns null when no arguments
 * were set, so both reads need a fragment with arguments.
 */
package com.brivitro.families.ztofamilies.business.setting.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.brivitro.families.ztofamilies.AutowiredInjector;
import com.brivitro.families.ztofamilies.ServiceLocator;

public class OtherMailDetailFragment$$ARouter$$Autowired implements AutowiredInjector {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
        OtherMailDetailFragment substitute = (OtherMailDetailFragment) target;
        substitute.mThirdPartCompanyCode = substitute.getArguments().getString("companyCode");
        substitute.mThirdPartCompanyName = substitute.getArguments().getString("companyName");
    }
}

/*
 * Copies the "style" int and "empNo" string from the target MailAddCourierFragment's arguments
 * Bundle into its matching fields, so both are set before the fragment reads them. It also fetches
 * a SerializationService from the ServiceLocator.
 */
package com.brivitro.families.ztofamilies.business.mail.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.brivitro.families.ztofamilies.AutowiredInjector;
import com.brivitro.families.ztofamilies.ServiceLocator;

public class MailAddCourierFragment$$ARouter$$Autowired implements AutowiredInjector {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
        MailAddCourierFragment substitute = (MailAddCourierFragment) target;
        substitute.style = substitute.getArguments().getInt("style");
        substitute.empNo = substitute.getArguments().getString("empNo");
    }
}

/*
 * Copies the "empNo" string from the target fragment's arguments Bundle into its empNo field,
 * which the status load and detail links later use. It also fetches a SerializationService from
 * the ServiceLocator.
 */
package com.brivitro.families.ztofamilies.business.mail.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.brivitro.families.ztofamilies.AutowiredInjector;
import com.brivitro.families.ztofamilies.ServiceLocator;

public class MailAddCourierStatusFragment$$ARouter$$Autowired implements AutowiredInjector {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
        MailAddCourierStatusFragment substitute = (MailAddCourierStatusFragment) target;
        substitute.empNo = substitute.getArguments().getString("empNo");
    }
}

/*
 * Fills the @Autowired fields of MailDetailFragment from its arguments bundle, after fetching a
 * SerializationService from the ServiceLocator.
 */
package com.brivitro.families.ztofamilies.business.mail.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.brivitro.families.ztofamilies.AutowiredInjector;
import com.brivitro.families.ztofamilies.ServiceLocator;

public class MailDetailFragment$$ARouter$$Autowired implements AutowiredInjector {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ServiceLocator.getInstance().getService(SerializationService.class);

        MailDetailFragment substitute = (MailDetailFragment)target;
        // The arguments bundle must be non-null; a missing key reads as 0 for both fields.
        substitute.fromFlag = substitute.getArguments().getInt("fromFlag");
        substitute.id = substitute.getArguments().getLong("id");
    }
}

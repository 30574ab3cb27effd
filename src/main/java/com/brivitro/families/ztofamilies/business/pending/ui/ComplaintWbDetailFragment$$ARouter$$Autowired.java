/*
 * Copies the "_id", "_logurl" and "status" arguments from a ComplaintWbDetailFragment's arguments
 * Bundle into its fields. The fragment must carry an arguments Bundle, and a missing key yields
 * null for the strings and 0 for status.
 */
package com.brivitro.families.ztofamilies.business.pending.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.brivitro.families.ztofamilies.AutowiredInjector;
import com.brivitro.families.ztofamilies.ServiceLocator;

public class ComplaintWbDetailFragment$$ARouter$$Autowired implements AutowiredInjector {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
        ComplaintWbDetailFragment substitute = (ComplaintWbDetailFragment)target;
        substitute._id = substitute.getArguments().getString("_id");
        substitute._logurl = substitute.getArguments().getString("_logurl");
        substitute.status = substitute.getArguments().getInt("status");
    }

}

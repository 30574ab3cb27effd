/*
 * Copies the "status" argument from a ComplaintWbListFragment's arguments Bundle into its status
 * field. The fragment must have arguments, and a missing key gives 0.
 */
package com.brivitro.families.ztofamilies.business.pending.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.brivitro.families.ztofamilies.AutowiredInjector;
import com.brivitro.families.ztofamilies.ServiceLocator;

public class ComplaintWbListFragment$$ARouter$$Autowired implements AutowiredInjector {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
        ComplaintWbListFragment substitute = (ComplaintWbListFragment)target;
        substitute.status = substitute.getArguments().getInt("status");
    }

}

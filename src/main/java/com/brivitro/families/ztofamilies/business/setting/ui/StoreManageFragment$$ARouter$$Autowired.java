/*
 * Generated argument injector that sets StoreManageFragment.menuType from the fragment's
 * arguments.
 */
package com.brivitro.families.ztofamilies.business.setting.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.brivitro.families.ztofamilies.AutowiredInjector;
import com.brivitro.families.ztofamilies.ServiceLocator;

public class StoreManageFragment$$ARouter$$Autowired  implements AutowiredInjector {

    private SerializationService serializationService;
    @Override
    public void inject(Object target) {
        serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
        StoreManageFragment t = (StoreManageFragment) target;
        // Reads "store_menu_type". Fragment arguments must be set before this runs.
        t.menuType = t.getArguments().getInt("store_menu_type");
    }
}

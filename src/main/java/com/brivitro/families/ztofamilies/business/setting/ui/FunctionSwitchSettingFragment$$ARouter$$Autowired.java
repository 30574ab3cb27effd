/*
 * Copies the "function_type" string from the target fragment's arguments Bundle into its autowired
 * field when inject is called, after looking up a SerializationService from the ServiceLocator.
 */
package com.brivitro.families.ztofamilies.business.setting.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.brivitro.families.ztofamilies.AutowiredInjector;
import com.brivitro.families.ztofamilies.ServiceLocator;

/**
 * 该类为自动生成
 */
public class FunctionSwitchSettingFragment$$ARouter$$Autowired implements AutowiredInjector {

    private SerializationService serializationService;
    @Override
    public void inject(Object target) {
        serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
        // The cast throws ClassCastException unless target is a FunctionSwitchSettingFragment, and
        // the fragment's arguments must already be set before inject runs.
        FunctionSwitchSettingFragment substitute = (FunctionSwitchSettingFragment) target;
        substitute.function_type = substitute.getArguments().getString("function_type");
    }
}

/*
 * Copies the "resetPassword" intent string extra into a ForgotPwdActivity's field when inject
 * runs, and the target must be that activity or the cast fails.
 */
package com.brivitro.families.ztofamilies.business.login.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.brivitro.families.ztofamilies.AutowiredInjector;
import com.brivitro.families.ztofamilies.ServiceLocator;

public class ForgotPwdActivity$$ARouter$$Autowired implements AutowiredInjector {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
        ForgotPwdActivity substitute = (ForgotPwdActivity)target;
        // Null when the extra is absent. initView treats only the text "true" as reset mode.
        substitute.resetPassword = substitute.getIntent().getStringExtra("resetPassword");
    }
}

/*
 * Copies four navigation arguments into the matching public fields of the BalanceUseWalletFragment
 * passed to inject.
 */
package com.brivitro.families.ztofamilies.business.smsmanagement.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.brivitro.families.ztofamilies.AutowiredInjector;
import com.brivitro.families.ztofamilies.ServiceLocator;

/**
 * Fills the @Autowired fields of BalanceUseWalletFragment from its arguments.
 */
public class BalanceUseWalletFragment$$ARouter$$Autowired implements AutowiredInjector {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
        // The target must be a BalanceUseWalletFragment with a non-null arguments bundle, or the
        // cast or the reads fail.
        BalanceUseWalletFragment substitute = (BalanceUseWalletFragment)target;
        // Missing keys give the Bundle defaults: 0.0 for money, null for adminPhone, and 0 for num
        // and type. The key recharge_type fills the field named type.
        substitute.money = substitute.getArguments().getDouble("money");
        substitute.adminPhone = substitute.getArguments().getString("adminPhone");
        substitute.num = substitute.getArguments().getInt("num");
        substitute.type = substitute.getArguments().getInt("recharge_type");
    }
}

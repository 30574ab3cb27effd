/*
 * Fills a MyWalletFragment's mBalanceType and mBalanceCode from its arguments bundle when inject
 * receives that fragment; the target must be a MyWalletFragment with arguments set, or the cast or
 * the getArguments() dereference fails.
 */
package com.brivitro.families.ztofamilies.business.wallet.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.brivitro.families.ztofamilies.AutowiredInjector;
import com.brivitro.families.ztofamilies.ServiceLocator;

public class MyWalletFragment$$ARouter$$Autowired implements AutowiredInjector {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
        MyWalletFragment substitute = (MyWalletFragment) target;
        // A missing "balancePageType" key reads as 0.
        substitute.mBalanceType = substitute.getArguments().getInt("balancePageType");
        substitute.mBalanceCode = substitute.getArguments().getString("balanceCode");
    }
}

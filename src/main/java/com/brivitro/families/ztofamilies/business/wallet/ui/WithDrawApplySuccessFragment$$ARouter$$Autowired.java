/*
 * Fills a WithDrawApplySuccessFragment's two public fields from its argument bundle. It fetches a
 * SerializationService first, then reads the "withdrawType" and "balanceCode" strings.
 */
package com.brivitro.families.ztofamilies.business.wallet.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.brivitro.families.ztofamilies.AutowiredInjector;
import com.brivitro.families.ztofamilies.ServiceLocator;

public class WithDrawApplySuccessFragment$$ARouter$$Autowired implements AutowiredInjector {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
        // The cast fails unless target is this fragment, and getArguments() must return a bundle
        // or the reads below throw.
        WithDrawApplySuccessFragment substitute = (WithDrawApplySuccessFragment)target;
        substitute.mWithdrawType = substitute.getArguments().getString("withdrawType");
        substitute.mBalanceAccountCode = substitute.getArguments().getString("balanceCode");
    }
}

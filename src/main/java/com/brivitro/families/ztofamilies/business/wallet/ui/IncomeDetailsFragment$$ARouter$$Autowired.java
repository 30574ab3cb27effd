/*
 * Copies two routing arguments into an IncomeDetailsFragment: "balanceAccountType" goes to
 * mBalanceType and "balanceCode" goes to mBalanceCode. It also looks up a SerializationService
 * through ServiceLocator and keeps it in a field.
 */
package com.brivitro.families.ztofamilies.business.wallet.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.brivitro.families.ztofamilies.AutowiredInjector;
import com.brivitro.families.ztofamilies.ServiceLocator;

public class IncomeDetailsFragment$$ARouter$$Autowired implements AutowiredInjector {
    private SerializationService serializationService;

    @Override
    public void inject(Object object) {
        serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
        // The object must be an IncomeDetailsFragment whose arguments Bundle is already set,
        // because both reads go through getArguments().
        IncomeDetailsFragment substitute = (IncomeDetailsFragment)object;
        substitute.mBalanceType = substitute.getArguments().getString("balanceAccountType");
        substitute.mBalanceCode = substitute.getArguments().getString("balanceCode");
    }
}

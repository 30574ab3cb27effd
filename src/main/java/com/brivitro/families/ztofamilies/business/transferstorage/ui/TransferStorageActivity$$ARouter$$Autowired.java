/*
 * Fills a TransferStorageActivity's fragName from the launching intent's "fragName" string extra.
 * The target must be that activity type or the cast throws. It also fetches a SerializationService
 * from ServiceLocator into a field.
 */
package com.brivitro.families.ztofamilies.business.transferstorage.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.brivitro.families.ztofamilies.AutowiredInjector;
import com.brivitro.families.ztofamilies.ServiceLocator;

public class TransferStorageActivity$$ARouter$$Autowired implements AutowiredInjector {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
        TransferStorageActivity substitute = (TransferStorageActivity) target;
        substitute.fragName = substitute.getIntent().getStringExtra("fragName");
    }
}

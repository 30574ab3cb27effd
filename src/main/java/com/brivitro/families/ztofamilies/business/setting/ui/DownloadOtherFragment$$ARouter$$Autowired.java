/*
 * Fills DownloadOtherFragment's mResult from the parcelable stored under "aboutUs" in that
 * fragment's arguments.
 */
package com.brivitro.families.ztofamilies.business.setting.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.brivitro.families.ztofamilies.AutowiredInjector;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.marketdomin.entity.result.setting.AboutUsResult;

public class DownloadOtherFragment$$ARouter$$Autowired implements AutowiredInjector {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ServiceLocator.getInstance().get(SerializationService.class);
        // The target must be a DownloadOtherFragment, or this cast throws ClassCastException.
        DownloadOtherFragment substitute = (DownloadOtherFragment) target;
        substitute.mResult = (AboutUsResult) substitute.getArguments().getParcelable("aboutUs");
    }
}

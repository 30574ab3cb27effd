package com.brivitro.families.ztofamilies.business.adverts.ui;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.brivitro.families.ztofamilies.AutowiredInjector;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.brivitro.marketdomin.entity.request.adverts.AdsSubmitRequ;

/**
 * Copies the router argument into AdvertsEditStepFirstFragment.mAdsSubmitRequ by parsing its JSON
 * through SerializationService.
 */
public class AdvertsEditStepFirstFragment$$ARouter$$Autowired implements AutowiredInjector {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
        AdvertsEditStepFirstFragment substitute = (AdvertsEditStepFirstFragment)target;
        // Requires the fragment's arguments to be set. If the field stays null, the fragment's
        // initData creates an empty request.
        if (null != serializationService) {
            substitute.mAdsSubmitRequ = serializationService.parseObject(substitute.getArguments().getString("/discover/mark_advertising/arg"), new TypeWrapper<AdsSubmitRequ>() {}.getType());
        }else {
            Log.e("ARouter::", "You want automatic inject the field 'mAdsSubmitRequ' in class 'AdvertsEditStepFirstFragment' , then you should implement 'SerializationService' to support object auto inject!");
        }
    }
}

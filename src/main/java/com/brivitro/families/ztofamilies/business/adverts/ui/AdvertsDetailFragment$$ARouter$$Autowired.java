/*
 * Fills AdvertsDetailFragment.mAdvertsBean from the fragment arguments: the SerializationService
 * turns the string stored under the route key into an AdvertsBean. The service is looked up again
 * on each inject. If none is registered, an error is logged and the field keeps its current value.
 */
package com.brivitro.families.ztofamilies.business.adverts.ui;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.brivitro.families.ztofamilies.AutowiredInjector;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.brivitro.marketdomin.entity.result.adverts.AdvertsBean;

public class AdvertsDetailFragment$$ARouter$$Autowired implements AutowiredInjector {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
        AdvertsDetailFragment substitute = (AdvertsDetailFragment)target;
        if (null != serializationService) {
            substitute.mAdvertsBean = serializationService.parseObject(substitute.getArguments().getString("/adverts/ads_detail/arg"), new TypeWrapper<AdvertsBean>() {}.getType());
        }else {
            Log.e("ARouter::", "You want automatic inject the field 'mAdvertsBean' in class 'AdvertsDetailFragment' , then you should implement 'SerializationService' to support object auto inject!");
        }
    }
}

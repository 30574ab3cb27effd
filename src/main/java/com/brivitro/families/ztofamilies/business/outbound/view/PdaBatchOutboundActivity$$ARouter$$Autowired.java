/*
 * Fills the two autowired fields of PdaBatchOutboundActivity from its launching intent. fragName
 * is copied as a plain string extra, while mMoreWaybillResult is rebuilt from a string extra by a
 * SerializationService taken from ServiceLocator, so that field is only set when the service
 * exists.
 */
package com.brivitro.families.ztofamilies.business.outbound.view;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.brivitro.families.ztofamilies.AutowiredInjector;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.brivitro.marketdomin.entity.result.outbound.MoreWaybillResult;

public class PdaBatchOutboundActivity$$ARouter$$Autowired implements AutowiredInjector {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // The service is looked up again on every inject call rather than cached across calls.
        serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
        PdaBatchOutboundActivity substitute = (PdaBatchOutboundActivity)target;
        substitute.fragName = substitute.getIntent().getStringExtra("fragName");

        if (null != serializationService) {
            // The extra key is moreWaybillsResult, not the field name; the anonymous TypeWrapper
            // subclass keeps the MoreWaybillResult type for the parser.
            substitute.mMoreWaybillResult = serializationService.parseObject(substitute.getIntent().getStringExtra("moreWaybillsResult"), new TypeWrapper<MoreWaybillResult>(){}.getType());
        } else {
            // Without the service the field keeps its current value and only this error is logged.
            Log.e("ARouter::", "You want automatic inject the field 'mMoreWaybillResult' in class 'PdaBatchOutboundActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }
    }
}

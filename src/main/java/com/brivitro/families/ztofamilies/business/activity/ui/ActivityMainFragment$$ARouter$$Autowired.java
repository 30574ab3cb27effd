/*
 * Fills the fragment's bean field from its arguments. It looks up a SerializationService and
 * parses the string stored under "key_obj" into an SmsActivityInfoResult. If no service is
 * registered, it only logs an error and leaves bean untouched.
 */
package com.brivitro.families.ztofamilies.business.activity.ui;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.brivitro.families.ztofamilies.AutowiredInjector;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.brivitro.marketdomin.entity.result.activity.SmsActivityInfoResult;

public class ActivityMainFragment$$ARouter$$Autowired implements AutowiredInjector {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // The service is looked up again on every inject call, so a service registered later is
        // still picked up.
        serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
        ActivityMainFragment substitute = (ActivityMainFragment)target;
        if (null != serializationService) {
            // The target's arguments bundle must already be set, since getString is called on it
            // directly; the anonymous TypeWrapper subclass keeps the generic target type for
            // parseObject.
            substitute.bean = serializationService.parseObject(substitute.getArguments().getString("key_obj"), new TypeWrapper<SmsActivityInfoResult>() {
            }.getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'bean' in class 'ActivityMainFragment' , then you should implement 'SerializationService' to support object auto inject!");
        }
    }
}

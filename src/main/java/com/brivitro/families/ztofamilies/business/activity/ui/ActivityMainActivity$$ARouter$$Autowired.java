/*
 * Fills an ActivityMainActivity's fields from its launching Intent. fragName and phone come
 * straight from string extras. bean is rebuilt from the "key_obj" string extra by the
 * SerializationService found through ServiceLocator.
 */
package com.brivitro.families.ztofamilies.business.activity.ui;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.brivitro.families.ztofamilies.AutowiredInjector;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.brivitro.marketdomin.entity.result.activity.SmsActivityInfoResult;

public class ActivityMainActivity$$ARouter$$Autowired implements AutowiredInjector{
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // The service is looked up on every inject. When none is registered, bean keeps its
        // current value and an error is logged instead of an exception being thrown.
        this.serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
        ActivityMainActivity substitute = (ActivityMainActivity)target;
        substitute.fragName = substitute.getIntent().getStringExtra("fragName");

        if (null != serializationService) {
            // The anonymous TypeWrapper subclass preserves the generic type, so the parser is
            // asked for an SmsActivityInfoResult.
            substitute.bean = (SmsActivityInfoResult) serializationService.parseObject(substitute.getIntent().getStringExtra("key_obj"), new TypeWrapper<SmsActivityInfoResult>() {
            }.getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'bean' in class 'ActivityMainActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }
        substitute.phone = substitute.getIntent().getStringExtra("phone");
    }
}

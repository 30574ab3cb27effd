/*
 * Fills PrintTemplateFragment's routed fields from its argument Bundle. The int "type" is read
 * directly, and the string "lading_template_bean" is parsed into a PrintTemplateItem through a
 * SerializationService obtained from ServiceLocator. Without that service, mPrintTemplateItem
 * keeps its current value and only an error is logged.
 */
package com.brivitro.families.ztofamilies.business.setting.ui;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.brivitro.families.ztofamilies.PrintTemplateItem;
import com.brivitro.families.ztofamilies.AutowiredInjector;
import com.brivitro.families.ztofamilies.ServiceLocator;

public class PrintTemplateFragment$$ARouter$$Autowired implements AutowiredInjector {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
        PrintTemplateFragment substitute = (PrintTemplateFragment)target;
        substitute.type = substitute.getArguments().getInt("type");
        if (null != serializationService) {
            // The anonymous TypeWrapper subclass carries the PrintTemplateItem type argument to
            // the parser at run time.
            substitute.mPrintTemplateItem = serializationService.parseObject(substitute.getArguments().getString("lading_template_bean"), new TypeWrapper<PrintTemplateItem>(){}.getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'mPrintTemplateItem' in class 'PrintTemplateFragment' , then you should implement 'SerializationService' to support object auto inject!");
        }
    }
}

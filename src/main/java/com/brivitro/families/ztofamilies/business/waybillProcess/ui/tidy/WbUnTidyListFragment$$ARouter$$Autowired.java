/*
 * Copies this screen's route arguments from the fragment's Bundle into WbUnTidyListFragment's
 * fields. shelfCode and stockTakingMode are read directly. expCompanyMap arrives as a string and
 * becomes a Map<String, String> only when a SerializationService is found; otherwise the field is
 * left as it was and an error is logged.
 */
package com.brivitro.families.ztofamilies.business.waybillProcess.ui.tidy;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.brivitro.families.ztofamilies.AutowiredInjector;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.alibaba.android.arouter.facade.model.TypeWrapper;

import java.util.Map;

public class WbUnTidyListFragment$$ARouter$$Autowired implements AutowiredInjector {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
    WbUnTidyListFragment substitute = (WbUnTidyListFragment)target;
    // getArguments() must be non-null here; a missing key yields null for shelfCode and 0 for
    // stockTakingMode.
    substitute.shelfCode = substitute.getArguments().getString("shelfCode");
    substitute.stockTakingMode = substitute.getArguments().getInt("stockTakingMode");
    // expCompanyMap is passed serialized and needs the serialization service
    if (null != serializationService) {
      substitute.expCompanyMap = serializationService.parseObject(substitute.getArguments().getString("expCompanyMap"), new TypeWrapper<Map<String, String>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'expCompanyMap' in class 'WbUnTidyListFragment' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}

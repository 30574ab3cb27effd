/*
 * Fills ContactUsFragment.mResult from the parcelable stored under the aboutUs argument key. The
 * target must be a ContactUsFragment whose arguments are set. The serialization service is looked
 * up again on each injection.
 */
package com.brivitro.families.ztofamilies.business.setting.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.brivitro.families.ztofamilies.AutowiredInjector;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.marketdomin.entity.result.setting.AboutUsResult;

public class ContactUsFragment$$ARouter$$Autowired implements AutowiredInjector {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
    ContactUsFragment substitute = (ContactUsFragment)target;
    substitute.mResult = (AboutUsResult)substitute.getArguments().getParcelable("aboutUs");
  }
}

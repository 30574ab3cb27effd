/*
 * Fills an EditVariableFragment's pwbb field from the Parcelable stored under "pwbb" in its
 * arguments bundle.
 */
package com.brivitro.families.ztofamilies.business.problem.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.brivitro.families.ztofamilies.AutowiredInjector;
import com.brivitro.families.ztofamilies.ProblemInputArgs;
import com.brivitro.families.ztofamilies.ServiceLocator;

public class EditVariableFragment$$ARouter$$Autowired implements AutowiredInjector {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ServiceLocator.getInstance().get(SerializationService.class);
    EditVariableFragment substitute = (EditVariableFragment)target;
    // The target must already have an arguments bundle when inject runs. If there is no "pwbb"
    // entry, the field becomes null.
    substitute.pwbb = (ProblemInputArgs)substitute.getArguments().getParcelable("pwbb");
  }
}

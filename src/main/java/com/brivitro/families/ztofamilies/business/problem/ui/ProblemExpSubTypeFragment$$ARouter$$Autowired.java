package com.brivitro.families.ztofamilies.business.problem.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.brivitro.families.ztofamilies.AutowiredInjector;
import com.brivitro.families.ztofamilies.ProblemInputArgs;
import com.brivitro.families.ztofamilies.ServiceLocator;

public class ProblemExpSubTypeFragment$$ARouter$$Autowired implements AutowiredInjector {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ServiceLocator.getInstance().get(SerializationService.class);
    ProblemExpSubTypeFragment substitute = (ProblemExpSubTypeFragment)target;
    substitute.pwbb = (ProblemInputArgs)substitute.getArguments().getParcelable("pwbb");
  }
}

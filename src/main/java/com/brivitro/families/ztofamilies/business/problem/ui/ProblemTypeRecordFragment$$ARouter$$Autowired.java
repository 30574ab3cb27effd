package com.brivitro.families.ztofamilies.business.problem.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.brivitro.families.ztofamilies.AutowiredInjector;
import com.brivitro.families.ztofamilies.ProblemInputArgs;
import com.brivitro.families.ztofamilies.ServiceLocator;

public class ProblemTypeRecordFragment$$ARouter$$Autowired implements AutowiredInjector {
  private SerializationService serializationService;


  @Override
  public void inject(Object target) {
    serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
    ProblemTypeRecordFragment substitute = (ProblemTypeRecordFragment)target;
    // Needs the fragment's arguments set. A missing "pwbb" key leaves the field null, which the
    // fragment allows.
    substitute.pwbb = (ProblemInputArgs) substitute.getArguments().getParcelable("pwbb");
  }
}

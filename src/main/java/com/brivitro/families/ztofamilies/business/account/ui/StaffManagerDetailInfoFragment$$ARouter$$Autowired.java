/*
 * Copies the Parcelable argument stored under key mStaff into the mStaff field of the target
 * StaffManagerDetailInfoFragment.
 */
package com.brivitro.families.ztofamilies.business.account.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.brivitro.families.ztofamilies.AutowiredInjector;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.marketdomin.entity.result.account.StaffResult;

/**
 * Fills the @Autowired fields of StaffManagerDetailInfoFragment from its arguments. */
public class StaffManagerDetailInfoFragment$$ARouter$$Autowired implements AutowiredInjector {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
    StaffManagerDetailInfoFragment substitute = (StaffManagerDetailInfoFragment)target;
    // getArguments must be non-null here; a missing key leaves mStaff null, which bindStaffInfo
    // checks for.
    substitute.mStaff = (StaffResult) substitute.getArguments().getParcelable("mStaff");
  }
}

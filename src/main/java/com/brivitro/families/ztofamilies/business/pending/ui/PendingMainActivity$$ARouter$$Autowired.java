/*
 * Copies the routing extras "fragName", "_id" and "status" from a PendingMainActivity's launch
 * Intent into its fields.
 */
package com.brivitro.families.ztofamilies.business.pending.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.brivitro.families.ztofamilies.AutowiredInjector;
import com.brivitro.families.ztofamilies.ServiceLocator;

public class PendingMainActivity$$ARouter$$Autowired implements AutowiredInjector {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
    PendingMainActivity substitute = (PendingMainActivity)target;
    substitute.fragName = substitute.getIntent().getStringExtra("fragName");
    substitute._id = substitute.getIntent().getStringExtra("_id");
    // When the "status" extra is missing, status keeps its current value. Missing string extras
    // give null, and createRootFragment returns no fragment when fragName is null.
    substitute.status = substitute.getIntent().getIntExtra("status", substitute.status);
  }
}

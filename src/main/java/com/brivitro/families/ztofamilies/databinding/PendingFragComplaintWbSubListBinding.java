/*
 * Holds the one included list binding of a complaint-waybill page; the generated subclass builds
 * it from the layout's include and keeps it in step with this binding.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of pending_frag_complaint_wb_sub_list, one page of complaint waybills: the shared refreshable list.
 */
public abstract class PendingFragComplaintWbSubListBinding extends ViewDataBinding {

  @NonNull
  public final IncludeBaseRlvBinding includeRlv;

  public PendingFragComplaintWbSubListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeBaseRlvBinding includeRlv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeRlv = includeRlv;
  }

}

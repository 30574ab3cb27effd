/*
 * Binds the withdraw record layout, whose root includes two child layouts. The constructor links
 * both child bindings, and invalidation, pending checks, the lifecycle owner and binding passes
 * are all passed down to them. Three dirty bits track state: 0x1 when the base list child reports
 * a change, 0x2 for the top filter child, and 0x4 from invalidateAll.
 */
package com.brivitro.families.ztofamilies.databinding;

import com.brivitro.families.ztofamilies.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.brivitro.families.ztofamilies.BR;

public class WalletFragWithdrawRecordBindingImpl extends WalletFragWithdrawRecordBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // There are four slots: 0 is the root, 1 is headerView, and 2 and 3 are the includes. Include
    // index 0 means both sit directly in the root, and each layout name pairs with its slot and
    // layout resource by array position.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[] {"include_top_filter_view", "include_base_rlv"},
        new int[] {2, 3},
        new int[] {com.brivitro.families.ztofamilies.R.layout.include_top_filter_view,
            com.brivitro.families.ztofamilies.R.layout.include_base_rlv});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.headerView, 1);
  }

  @NonNull
  public final LinearLayoutCompat rootLayout;

  public long dirtyFlags = -1;

  public WalletFragWithdrawRecordBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public WalletFragWithdrawRecordBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 2 reserves two observed local fields, which onFieldChange numbers 0 for baseRlv and 1
    // for topFilterView.
    super(bindingComponent, root, 2
        , (IncludeBaseRlvBinding) bindings[3]
        , (IncludeTopFilterViewBinding) bindings[2]
        , (View) bindings[1]
        );
    // Marks each child as owned by this binding, so a child's rebind request is routed through
    // this one.
    setContainedBinding(this.baseRlv);
    setContainedBinding(this.topFilterView);
    this.rootLayout = (LinearLayoutCompat) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The value is replaced rather than ORed, so pending child-change bits give way to the
      // full-invalidate bit; the children are then invalidated themselves.
      dirtyFlags = 0x4L;
    }
    topFilterView.invalidateAll();
    baseRlv.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Own flags are checked first, then a child with pending work also makes the parent report
    // true.
    if (topFilterView.hasPendingBindings()) {
      return true;
    }
    if (baseRlv.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The same owner is forwarded to both children so the whole binding tree shares it.
    topFilterView.setLifecycleOwner(lifecycleOwner);
    baseRlv.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Routes by local field id. For example, field 0 with fieldId BR._all sets bit 0x1, while any
    // other fieldId returns false and leaves the flags alone.
    switch (localFieldId) {
      case 0 :
        return onBaseRlvChanged((IncludeBaseRlvBinding) object, fieldId);
      case 1 :
        return onTopFilterViewChanged((IncludeTopFilterViewBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onBaseRlvChanged(IncludeBaseRlvBinding BaseRlv, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  public final boolean onTopFilterViewChanged(IncludeTopFilterViewBinding TopFilterView, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Flags are cleared before the children run, then topFilterView is bound before baseRlv.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
    executeBindingsOn(topFilterView);
    executeBindingsOn(baseRlv);
  }
}

/*
 * Binds the sub-list operation layout through a four-slot view array. Slot 0 is the root
 * ConstraintLayout, slot 1 is the included list binding, and slots 2 and 3 are found by id. Its
 * own flags only record pending work. Invalidation, pending checks, execution and the lifecycle
 * owner are forwarded to the included binding so both rebind together.
 */
package com.brivitro.families.ztofamilies.databinding;

import com.brivitro.families.ztofamilies.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class BasicFragSubListOpBindingImpl extends BasicFragSubListOpBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // The include sits inside the view at slot 0 and fills slot 1, which leaves slots 2 and 3 for
    // the ids below.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, new String[] {"include_base_rlv"}, new int[] {1}, new int[] {R.layout.include_base_rlv});
    // view ids mapped to their binding indices
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleText8, 2);
    sViewsWithIds.put(R.id.bottomOpView, 3);
  }

  @NonNull
  public final ConstraintLayout mboundView0;

  /**
   * Every bit is set until the constructor's invalidateAll stores 2. Bit 0x1 marks a change
   * reported by the included binding.
   */
  public long mDirtyFlags = -1L;

  public BasicFragSubListOpBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public BasicFragSubListOpBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observed local field, the included binding. Slots 3, 1 and 2 are cast in the base
    // constructor's parameter order.
    super(bindingComponent, root, 1
        , (com.brivitro.families.ztofamilies.view.BottomOpView) bindings[3]
        , (com.brivitro.families.ztofamilies.databinding.IncludeBaseRlvBinding) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // Registers this binding as the container, so rebinds requested by the included binding are
    // routed through it.
    setContainedBinding(this.includeBaseRlv);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2;
    }
    // Invalidating the included binding too makes a full refresh cover its views.
    includeBaseRlv.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // This is checked only when this binding's own flags are zero.
    if (includeBaseRlv.hasPendingBindings()) {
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeIncludeBaseRlv((com.brivitro.families.ztofamilies.databinding.IncludeBaseRlvBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeIncludeBaseRlv(com.brivitro.families.ztofamilies.databinding.IncludeBaseRlvBinding IncludeBaseRlv, int fieldId) {
    // Only field id 0 of the included binding marks bit 0x1 and returns true. Other ids return
    // false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // The flags are cleared before the included binding runs, so any change during the pass is
      // kept for the next one.
      mDirtyFlags = 0;
    }
    executeBindingsOn(includeBaseRlv);
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    includeBaseRlv.setLifecycleOwner(lifecycleOwner);
  }
}

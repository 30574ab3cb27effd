/*
 * Binds the customer-operation layout by walking the root view tree once into a nine-slot array
 * and casting each slot into the base class fields. No values of its own are bound. Its dirty
 * flags only record whether this binding or the included list binding needs a pass, and
 * executeBindings clears them and runs the included binding. Invalidation and the lifecycle owner
 * are passed down to the included binding so the two stay in step.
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

public class BasicFragCustomerOpBindingImpl extends BasicFragCustomerOpBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Nine matches the slot count given to mapBindings. The include_base_rlv layout sits inside
    // the view at slot 0, and its binding fills slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0, new String[] {"include_base_rlv"}, new int[] {2}, new int[] {R.layout.include_base_rlv});
    // view ids mapped to their binding indices
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root and slot 2 is the include, so these ids fill the remaining slots 1 and 3
    // to 8.
    sViewsWithIds.put(R.id.headerView, 1);
    sViewsWithIds.put(R.id.bottomDivider3, 3);
    sViewsWithIds.put(R.id.operationContainer, 4);
    sViewsWithIds.put(R.id.searchImage, 5);
    sViewsWithIds.put(R.id.searchEdit, 6);
    sViewsWithIds.put(R.id.bottomDivider4, 7);
    sViewsWithIds.put(R.id.titleText7, 8);
  }

  @NonNull
  public final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set, so a pass counts as pending before the constructor's invalidateAll
   * replaces the value with 2. Bit 0x1 marks a change reported by the included binding.
   */
  public long mDirtyFlags = -1L;

  public BasicFragCustomerOpBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills the array in one pass over root, so the slot indices used by the other
    // constructor must match this layout exactly.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public BasicFragCustomerOpBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Declares one observed local field, which is the included binding. The slots are cast in the
    // base constructor's parameter order, so if a view moves to another slot, these casts fail.
    super(bindingComponent, root, 1
        , (android.view.View) bindings[7]
        , (com.brivitro.families.ztofamilies.databinding.IncludeBaseRlvBinding) bindings[2]
        , (android.view.View) bindings[1]
        , (android.widget.LinearLayout) bindings[4]
        , (com.brivitro.families.ztofamilies.view.widget.ClearableEditText) bindings[6]
        , (android.widget.ImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (android.view.View) bindings[3]
        );
    // Makes this binding the container of the included one, so the included binding's rebind
    // requests go through this binding.
    setContainedBinding(this.includeBaseRlv);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so it can be found again from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the full-refresh value outright and drops any 0x1 bit, because a full pass covers
        // that change as well.
        mDirtyFlags = 2;
    }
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
    // This is reached only when this binding's own flags are zero, so the answer rests on the
    // included binding alone.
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
    // Only local field 0, the included binding, is observed. Any other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeIncludeBaseRlv((com.brivitro.families.ztofamilies.databinding.IncludeBaseRlvBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeIncludeBaseRlv(com.brivitro.families.ztofamilies.databinding.IncludeBaseRlvBinding IncludeBaseRlv, int fieldId) {
    // Only field id 0 of the included binding sets bit 0x1 and returns true to request a rebind.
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
      // The flags are cleared under the lock before any work starts. A change that arrives during
      // the pass sets them again instead of being lost.
      mDirtyFlags = 0;
    }
    executeBindingsOn(includeBaseRlv);
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passing the owner down lets the included binding observe lifecycle-aware data with the same
    // owner.
    includeBaseRlv.setLifecycleOwner(lifecycleOwner);
  }
}

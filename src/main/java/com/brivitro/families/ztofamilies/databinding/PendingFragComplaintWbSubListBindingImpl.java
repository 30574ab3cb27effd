/*
 * Builds a list page's binding whose only content is an included list layout, and keeps that child
 * binding in step with this one. Invalidation, pending checks, the lifecycle owner and each rebind
 * pass are all forwarded to the child.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of pending_frag_complaint_wb_sub_list, generated form: each view in its tagged slot, the root in slot 0. */
public class PendingFragComplaintWbSubListBindingImpl extends PendingFragComplaintWbSubListBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    // The include sits under the view in slot 0, is inflated from include_base_rlv and lands in
    // slot 1 of the two-slot array.
    sIncludes.setIncludes(0, new String[] {"include_base_rlv"}, new int[] {1}, new int[] {com.brivitro.families.ztofamilies.R.layout.include_base_rlv});
  }

  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public PendingFragComplaintWbSubListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public PendingFragComplaintWbSubListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 matches the single local field, id 0, that onFieldChange accepts.
    super(bindingComponent, root, 1
        , (IncludeBaseRlvBinding) bindings[1]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers the included binding as contained in this one, so its rebinds run as part of this
    // binding's passes.
    setContainedBinding(this.includeRlv);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    // The child is invalidated too, so a full rebind here also rewrites the included views.
    includeRlv.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pending change in the child counts as pending here, because this binding's pass is what
    // runs the child's bindings.
    if (includeRlv.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    includeRlv.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Marks bit 0x1 and returns true so the base class schedules a rebind; a report for any other
    // local field or field id returns false.
    if (localFieldId == 0 && fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Runs the child's pending bindings inside this pass.
    executeBindingsOn(includeRlv);
  }

  public long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds the express companies push screen: a root LinearLayout with the shared list layout
 * included in it, and no variables of its own. Dirty state lives in mDirtyFlags, read and written
 * under the object's lock, and invalidation, the pending-bindings check, the lifecycle owner and
 * each rebind are passed on to the included list binding.
 */
package com.brivitro.families.ztofamilies;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivitro.families.ztofamilies.databinding.IncludeBaseRlvBinding;

/** Binding of settings_frag_ex_company_data_push_manager, generated form: each view in its tagged slot, the root in slot 0. */
public class ExCompanyApplyImpl extends ExCompanyApply {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    // The included include_base_rlv sits under root slot 0 and lands in bindings slot 1, which the
    // third constructor casts to IncludeBaseRlvBinding.
    sIncludes.setIncludes(0, new String[] {"include_base_rlv"}, new int[] {1}, new int[] {com.brivitro.families.ztofamilies.R.layout.include_base_rlv});
  }

  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public ExCompanyApplyImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 2 is the count of binding slots: the root in slot 0 and the included list in slot 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public ExCompanyApplyImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (IncludeBaseRlvBinding) bindings[1]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Ties the included binding to this one, so its rebinds run with this binding's.
    setContainedBinding(this.includeList);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables, so every id is refused.
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning 0x2 replaces any 0x1 bit left by onFieldChange, so the next pass counts as a
      // full rebind.
      mDirtyFlags = 0x2L;
    }
    includeList.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (includeList.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    includeList.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only a whole-object change of local field 0 counts; it sets bit 0x1.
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
      // The flags are cleared under the lock before the rebind, so a change arriving during it
      // sets them again for the next pass.
      mDirtyFlags = 0;
    }
    executeBindingsOn(includeList);
  }

  /**
   * Starts with every bit set; invalidateAll in the constructor then sets it to 0x2.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}

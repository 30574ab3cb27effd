/*
 * Binds the list fragment layout by mapping the root tree into four slots. Slot 0 is the root
 * ConstraintLayout, slot 2 is the included list binding, and slots 1 and 3 are found by id.
 * Invalidation, pending-binding checks, execution and the lifecycle owner are all passed down to
 * the included binding, and the 0x1 flag records changes that it reports.
 */
package com.brivitro.families.ztofamilies.databinding;

import com.brivitro.families.ztofamilies.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.brivitro.families.ztofamilies.ClickHandler;

public class BasicFragListBindingImpl extends BasicFragListBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Four slots. The include lives inside the view at slot 0, and its binding is placed in slot
    // 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, new String[] {"include_base_rlv"}, new int[] {2}, new int[] {R.layout.include_base_rlv});
    // view ids mapped to their binding indices
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.headerView, 1);
    sViewsWithIds.put(R.id.bottomDivider3, 3);
  }

  /**
   * Every bit is set until the constructor's invalidateAll stores 4, the full-refresh bit of this
   * binding.
   */
  public long mDirtyFlags = -1L;

  public BasicFragListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public BasicFragListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observed local field, the included binding. The root view in slot 0 is also the
    // rootLayout field, so no separate root field is kept.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.brivitro.families.ztofamilies.databinding.IncludeBaseRlvBinding) bindings[2]
        , (android.view.View) bindings[1]
        , (android.view.View) bindings[3]
        );
    // Clears the tag that mapBindings read to place the root, after mapping is done.
    this.rootLayout.setTag(null);
    setContainedBinding(this.includeBaseRlv);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 4;
    }
    // Invalidating the included binding as well means a full refresh also reaches the list views.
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
    if (includeBaseRlv.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 8 is accepted, and the value is cast to ClickHandler, so a non-null value of another
    // type throws ClassCastException. Other ids return false to tell the caller the layout has no
    // such variable.
    if (8 == variableId) {
      setClickHandler((ClickHandler) variable);
    } 
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setClickHandler(@Nullable ClickHandler ClickHandler) {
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
    // Field id 0 sets bit 0x1 and returns true so a rebind is requested. Other ids return false.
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
    // The flags are cleared under the lock before the included binding runs, so a change made
    // during the pass marks this binding dirty again.
    synchronized(this) {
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

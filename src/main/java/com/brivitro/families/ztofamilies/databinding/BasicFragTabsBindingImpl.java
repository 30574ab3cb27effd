/*
 * Binds the tabbed layout through a five-slot view array. It has no included layouts and no
 * observed fields, so onFieldChange never reports a change. Slot 0 is the root and slots 1 to 4
 * come from ids. No values are bound to the views, so executeBindings only clears the dirty flags
 * that invalidateAll sets.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivitro.families.ztofamilies.ClickHandler;
import com.brivitro.framework.original.R;

public class BasicFragTabsBindingImpl extends BasicFragTabsBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // This layout has no include, so mapBindings gets null and fills slots only by id.
    sIncludes = null;
    // view ids mapped to their binding indices
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.headerView, 1);
    sViewsWithIds.put(R.id.topDivider2, 2);
    sViewsWithIds.put(R.id.tabLayout5, 3);
    sViewsWithIds.put(R.id.viewPager, 4);
  }

  @NonNull
  public final ConstraintLayout mboundView0;

  /**
   * Every bit is set until the constructor's invalidateAll stores 2. No other flag bit is ever
   * set.
   */
  public long mDirtyFlags = -1L;

  public BasicFragTabsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public BasicFragTabsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observed local fields. Slots 1, 3, 2 and 4 are cast in the base constructor's order.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (com.google.android.material.tabs.TabLayout) bindings[3]
        , (android.view.View) bindings[2]
        , (androidx.viewpager.widget.ViewPager) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag that mapBindings read to place the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 8 is accepted, and the value is cast to ClickHandler. Other ids return false.
    if (8 == variableId) {
      setViewModel((ClickHandler) variable);
    } 
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable ClickHandler ClickHandler) {
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Nothing is bound, so clearing the flags under the lock is the whole pass, and
    // hasPendingBindings reports false afterward.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}

/*
 * Binding for a layout with no variables: the constructor takes the views that mapBindings found,
 * clears their tags and schedules a first bind. One dirty bit is set by invalidateAll and cleared
 * by executeBindings, which writes nothing to the views.
 */
package com.brivitro.families.ztofamilies;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;

/** Binding of pending_frag_complaint, generated form: each view in its tagged slot, the root in slot 0. */
public class UserAndComplaintImpl extends UserAndComplaint {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public UserAndComplaintImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings scans the root for 2 tagged views: slot 0 is the root LinearLayout and slot 1 is
    // the title layout. No includes and no untagged id views are looked up, since both tables are
    // null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public UserAndComplaintImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means no observable is watched, which is why onFieldChange always returns
    // false.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The tags served only to find the views, so they are cleared now that the views are held.
    this.mboundView0.setTag(null);
    ((View) bindings[1]).setTag(null);
    setRootTag(root);
    // Sets the dirty bit and requests a rebind, so the first bind happens without any caller
    // asking for it.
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
      // 0x1 is the single "everything" bit; hasPendingBindings reports true until executeBindings
      // clears it.
      mDirtyFlags = 0x1L;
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Reading and clearing the flags under one lock means a change made during the bind sets
      // them again for the next pass.
      mDirtyFlags = 0;
    }
  }

  /**
   * All bits are set at construction, but invalidateAll in the constructor body replaces this with
   * 0x1 right away.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds the sliding panel content and wires its unset count's click to the DialogBinder that the
 * including layout hands on. The four views are found through the id table into slots 1 to 4.
 * setData sets bit 0x2, invalidateAll sets 0x1, and executeBindings clears both under the lock,
 * then resets the click when either was set.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.R;

/** Binding of include_sliding_up_panel_content, generated form: the views found by id in slots 1 to 4, the root in slot 0. */
public class IncludeSlidingUpPanelContentBindingImpl extends IncludeSlidingUpPanelContentBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Each entry maps a view id to its slot. Slots must stay 1 to 4 in the order the base
    // constructor takes them, because the casts below index by these numbers.
    sViewsWithIds.put(R.id.llList, 1);
    sViewsWithIds.put(R.id.rvList, 2);
    sViewsWithIds.put(R.id.tvCheckedCount, 3);
    sViewsWithIds.put(R.id.tvUnsetPointNum, 4);
  }

  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public IncludeSlidingUpPanelContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root plus the four views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public IncludeSlidingUpPanelContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Only the root carries a binding tag to clear, because the other views were found by id.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for any id, so the handler arrives only through setData, not through
    // setVariable.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setData(@Nullable DialogBinder data) {
    // Overrides the base setter, which only assigns. This version also marks the data dirty, so a
    // call through a base-typed reference still schedules the rebind.
    mData = data;
    synchronized(this) {
      // OR keeps a pending 0x1 from invalidateAll. For example, after construction the flags are
      // 0x1; setData then makes 0x3, and one executeBindings handles both.
      mDirtyFlags |= 0x2L;
    }
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The untidied shelves open their list through the screen's handler (the including layout hands it on).
    if ((dirtyFlags & 0x3L) != 0) {
      DialogBinder data = mData;
      // The bound method reference captures data as it is now. A null handler clears the click
      // instead of leaving the previous one.
      this.tvUnsetPointNum.setOnClickListener(data == null ? null : data::onClick);
    }
  }

  public long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Maps the inflated template list into two slots: the root SwipeRefreshLayout in slot 0, found by
 * its tag, and the RecyclerView in slot 1, found through its id in sViewsWithIds. setVariable
 * accepts id 8 for the handler. setHandler only stores it, and executeBindings only clears the
 * flags, so a binding pass changes no view.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivitro.families.ztofamilies.ClickHandler;
import com.brivitro.families.ztofamilies.R;

/**
 * Binding of fragment_sms_tmplate_list, generated form: the refresh layout at the root (slot 0),
 * the list by its id (slot 1); the handler is held, no view of the layout reads it.
 */
public class FragmentSmsTmplateListBindingImpl extends FragmentSmsTmplateListBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // R.id.recyclerView is mapped to slot 1; slot 0 stays reserved for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recyclerView, 1);
  }

  public FragmentSmsTmplateListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 2 slots: the root and the list.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public FragmentSmsTmplateListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1 goes first because the parent takes the list before the refresh layout. The root
    // itself becomes refreshLayout, so there is no separate mboundView0 field.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        , (SwipeRefreshLayout) bindings[0]);
    // Only the root's lookup tag is cleared; the list was found by its id.
    this.refreshLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets 0x2, bit 1, which the flag mapping at the end labels null. It only forces a pass.
      mDirtyFlags = 0x2L;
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
    boolean variableSet = true;
    // Id 8 goes to setHandler; any other id returns false.
    if (8 == variableId) {
      setHandler((ClickHandler) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandler(@Nullable ClickHandler handler) {
    // Stores the handler without setting bit 0x1 or requesting a rebind, so hasPendingBindings is
    // unchanged after this call.
    this.mHandler = handler;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Takes and clears the flags under the lock. Nothing reads the handler, so the pass updates no
    // view.
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  /**
   * Starts with all bits set; only bits 0x1 and 0x2 are named in the mapping below.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): handler
      flag 1 (0x2L): null
  flag mapping end*/
}

/*
 * Builds the dialog's binding from its layout, taking the root and four texts from five slots, and
 * wires the click handler to the cancel and confirm texts. setClickHandler marks bit 0x1 and
 * invalidateAll marks bit 0x2. executeBindings acts when either bit is set, turning the handler
 * into one listener shared by both texts.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import com.brivitro.families.ztofamilies.ClickHandler;

/** Binding of query_dialog_sign_without_outbound, generated form: each view in its tagged slot, the root in slot 0. */
public class QueryDialogSignWithoutOutboundBindingImpl extends QueryDialogSignWithoutOutboundBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public QueryDialogSignWithoutOutboundBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: root in 0, then cancel, confirm, content and warning in 1 to 4, the order the
    // constructor casts them in.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public QueryDialogSignWithoutOutboundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    ((View) bindings[1]).setTag(null);
    ((View) bindings[2]).setTag(null);
    ((View) bindings[3]).setTag(null);
    ((View) bindings[4]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setClickHandler(@Nullable ClickHandler value) {
    this.mClickHandler = value;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id, so a generic setVariable call reports the handler as not set;
    // only setClickHandler stores it.
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // 0x3 covers both the handler bit and the full-rebind bit, so the first pass and each new
    // handler reach this block.
    if ((dirtyFlags & 0x3L) != 0) {
      ClickHandler handler0 = this.mClickHandler;
      // A null handler gives a null listener, which clears both texts' clicks; otherwise each pass
      // creates a fresh method reference bound to the current handler.
      View.OnClickListener listener0 = handler0 == null ? null : handler0::onClick;
      // Both texts share one listener, so the handler gets the clicked view as its only hint of
      // cancel versus confirm.
      this.tvCancel.setOnClickListener(listener0);
      this.tvConfirm.setOnClickListener(listener0);
    }
  }

  public long mDirtyFlags = 0xffffffffffffffffL;
}

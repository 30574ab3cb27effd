/*
 * Binds the custom-reason dialog's views from a root view and wires one click listener onto its
 * confirm and close views. The constructor fills the fields from the array that mapBindings
 * returns, clears the views' tags and calls invalidateAll to schedule the first pass.
 * setClickListener and invalidateAll set bits in mDirtyFlags, and executeBindings reads and clears
 * those bits under the object's lock before it touches any view.
 */
package com.brivitro.families.ztofamilies;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Binding of problem_exp_dialog_custom_reason, generated form: each view in its tagged slot, the root in slot 0. */
public class CustomReasonImpl extends CustomReason {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public CustomReasonImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root in 0 and the five views in 1 to 5, which the other constructor casts in
    // that order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public CustomReasonImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 0, so no observable fields are tracked and onFieldChange has
    // nothing to report.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (EditText) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (ImageView) bindings[5]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    ((View) bindings[1]).setTag(null);
    ((View) bindings[2]).setTag(null);
    ((View) bindings[3]).setTag(null);
    ((View) bindings[4]).setTag(null);
    ((View) bindings[5]).setTag(null);
    setRootTag(root);
    // Sets mDirtyFlags to 0x2, which replaces the all-ones initial value, so the first
    // executeBindings applies the listener even if none was set; in that case it sets null
    // listeners.
    invalidateAll();
  }

  @Override
  public void setClickListener(@Nullable DialogBinder value) {
    this.mClickListener = value;
    synchronized(this) {
      // Bit 0x1 marks a changed listener. For example, a listener set before the first pass leaves
      // 0x2 | 0x1 = 0x3, and executeBindings applies it once.
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable is handled by id, so the listener can be set only through setClickListener.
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
    // Reading and zeroing the flags in one locked step means a change made during binding leaves
    // fresh bits for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      DialogBinder handler0 = this.mClickListener;
      // A null handler gives a null listener, which removes click handling. Both views share one
      // listener, so the handler tells them apart by the view it receives.
      View.OnClickListener listener0 = handler0 == null ? null : handler0::onClick;
      this.confirmButton.setOnClickListener(listener0);
      this.labelClose.setOnClickListener(listener0);
    }
  }

  public long mDirtyFlags = 0xffffffffffffffffL;
}

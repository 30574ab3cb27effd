/*
 * Binds the blacklist-tag dialog layout through an eleven-slot view array. Slot 0 is the root
 * LinearLayout and slots 1 to 10 come from ids. There are no includes, observed fields or bound
 * values, so the dirty flag only records that a pass is pending, and executeBindings just clears
 * it.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivitro.router.R;

public class BlacklistTagDialogBindingImpl extends BlacklistTagDialogBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts, so every slot except the root is filled by id.
    sIncludes = null;
    // view ids mapped to their binding indices
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.titleText6, 2);
    sViewsWithIds.put(R.id.customerPositionEdit, 3);
    sViewsWithIds.put(R.id.customerNameEdit, 4);
    sViewsWithIds.put(R.id.tagFlowLayout, 5);
    sViewsWithIds.put(R.id.buttonTip, 6);
    sViewsWithIds.put(R.id.customerCodeEdit, 7);
    sViewsWithIds.put(R.id.deliveryCustomerRemarkEdit, 8);
    sViewsWithIds.put(R.id.cancel_button, 9);
    sViewsWithIds.put(R.id.saveButton, 10);
  }

  /**
   * Every bit is set until the constructor's invalidateAll stores 1, the only bit this binding
   * uses.
   */
  public long mDirtyFlags = -1L;

  public BlacklistTagDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  public BlacklistTagDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observed local fields. Slots are cast in the base constructor's parameter order, and
    // the root in slot 0 becomes contentLayout.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatButton) bindings[9]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
        , (android.widget.LinearLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatButton) bindings[10]
        , (com.zhy.view.flowlayout.TagFlowLayout) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    // Clears the tag that mapBindings read to place the root.
    this.contentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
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
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // With nothing to bind, clearing the flag is the whole pass, and hasPendingBindings returns
    // false after it.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}

/*
 * Concrete cashier item binding whose root is a CardView. It gathers ten view slots with
 * mapBindings, passes nine of them to the base constructor and keeps slot 0 as mboundView0. The
 * dirty-flag methods only track whether invalidateAll has run since the last executeBindings,
 * because no variables are bound.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import butterknife.R;

public class ItemCashierBindingImpl extends ItemCashierBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The ids come from the imported R class, and several are written as plain integer resource ids.
   * Each maps to a slot from 1 to 9, so the array needs 10 entries, with slot 0 for the root.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.business_end_time, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.guideLine2, 3);
    sViewsWithIds.put(2131298299, 4);
    sViewsWithIds.put(2131299462, 5);
    sViewsWithIds.put(R.id.tv_select_send_area, 6);
    sViewsWithIds.put(2131297503, 7);
    sViewsWithIds.put(2131297788, 8);
    sViewsWithIds.put(R.id.tv_service_phone, 9);
  }
  @NonNull
  public final CardView mboundView0;

  public ItemCashierBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  public ItemCashierBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order. For example, slot 9 becomes
    // customerText and slot 1 becomes editImage.
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[9]
        , (AppCompatTextView) bindings[3]
        , (AppCompatImageView) bindings[1]
        , (AppCompatEditText) bindings[6]
        , (AppCompatTextView) bindings[7]
        , (AppCompatTextView) bindings[8]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[5]
        );
    this.mboundView0 = (CardView) bindings[0];
    // The root's plain tag is cleared, and setRootTag then attaches this binding to the root so it
    // can later be found from the view.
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
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}

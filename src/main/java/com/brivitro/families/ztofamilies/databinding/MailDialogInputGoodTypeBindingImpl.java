/*
 * Concrete binding for the goods-type input dialog, with no variables. It maps five ids to slots 1
 * to 5, with the root at slot 0, and casts those slots into the base constructor. It keeps the
 * root ConstraintLayout as mboundView0 and then marks itself dirty; executeBindings does nothing
 * beyond clearing that mark.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.huawei.hms.scankit.R;

public class MailDialogInputGoodTypeBindingImpl extends MailDialogInputGoodTypeBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The ids come from the imported R class. Their slot numbers, not the order of the put calls,
   * decide where mapBindings places each view.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.titleText6, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.tvHint5, 3);
    sViewsWithIds.put(R.id.goodName, 4);
    sViewsWithIds.put(R.id.line, 5);
  }
  @NonNull
  public final ConstraintLayout mboundView0;

  public MailDialogInputGoodTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public MailDialogInputGoodTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 4 holds the edit field and slot 5 the divider, which is the only field the base class
    // stores. For example, R.id.line was put at 5, so bindings[5] becomes the divider.
    super(bindingComponent, root, 0
        , (EditText) bindings[4]
        , (View) bindings[5]
        , (TextView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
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

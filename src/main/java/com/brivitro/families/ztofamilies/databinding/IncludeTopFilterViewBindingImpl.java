/*
 * Concrete binding for the single-spinner filter header; it pairs view lookup with dirty-flag
 * tracking but applies no data. Construction runs mapBindings over the root with five slots and
 * casts them into the base fields. It then clears the root's tag, records the binding on the root
 * and calls invalidateAll, so hasPendingBindings reports true until executeBindings resets the
 * flags to zero.
 */
package com.brivitro.families.ztofamilies.databinding;

import com.brivitro.families.ztofamilies.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class IncludeTopFilterViewBindingImpl extends IncludeTopFilterViewBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 0 is the root, so the four listed ids use slots 1 to 4 and mapBindings needs an array of
   * 5.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.firstText, 1);
    sViewsWithIds.put(R.id.secondText, 2);
    sViewsWithIds.put(R.id.firstSpinner, 3);
    sViewsWithIds.put(R.id.secondSpinner, 4);
  }

  public IncludeTopFilterViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public IncludeTopFilterViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The text views are ordered by slot here, not by table order. firstText sits at 1 and becomes
    // the hintText field, while secondText at 2 goes in as titleText.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (AppCompatSpinner) bindings[3]
        , (AppCompatSpinner) bindings[4]
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[2]
        );
    this.rootLayout.setTag(null);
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
    // There are no variables, so any id is reported as set and nothing is kept.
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

/*
 * Concrete binding for the three-view filter header: it finds its views in an inflated layout and
 * tracks whether a rebind is pending, but it has no variables to apply. The one-argument
 * constructor calls mapBindings to gather views into an array indexed by the sViewsWithIds table.
 * The array constructor then casts those slots into the base-class fields. invalidateAll marks the
 * binding dirty and requests a rebind, and executeBindings only clears that mark.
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

public class IncludeTopFilterThreeViewBindingImpl extends IncludeTopFilterThreeViewBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so ids start
   * at 1, and the highest slot, 6, is why mapBindings is asked for 7 entries.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.bottomDivider, 1);
    sViewsWithIds.put(R.id.topDivider, 2);
    sViewsWithIds.put(R.id.firstSpinner, 3);
    sViewsWithIds.put(R.id.secondSpinner, 4);
    sViewsWithIds.put(R.id.firstText, 5);
    sViewsWithIds.put(R.id.secondText, 6);
  }

  public IncludeTopFilterThreeViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public IncludeTopFilterThreeViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot numbers must match the table above. For example, R.id.firstSpinner was put at 3, so
    // bindings[3] is cast to AppCompatSpinner and passed as firstSpinner.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (AppCompatSpinner) bindings[3]
        , (AppCompatSpinner) bindings[4]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[6]
        , (View) bindings[2]
        , (View) bindings[1]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting just bit 0 replaces the all-ones start value, and hasPendingBindings keeps
        // reporting true until executeBindings zeroes it.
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
    // There are no variables, so every id is reported as set and nothing is stored.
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

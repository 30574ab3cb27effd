/*
 * Creates the outbound binding. mapBindings fills a sixteen-slot array from the ids registered in
 * sViewsWithIds; fifteen slots are cast and passed to the superclass, slot 0 is kept as
 * rootLayout, and the binding is recorded on the root. With no layout variables, binding work
 * reduces to mDirtyFlags, which invalidateAll sets to 0x1, executeBindings clears and
 * hasPendingBindings tests.
 */
package com.brivitro.families.ztofamilies.databinding;

import com.brivitro.families.ztofamilies.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentOutBoundNewBindingImpl extends FragmentOutBoundNewBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Some ids carry suffixes, such as inputEdit2 and phoneEdit2. The slot number, not the name,
    // decides which constructor argument a view becomes, so slot 13 (phoneEdit2) is passed as
    // phoneEdit.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.statusHeight, 1);
    sViewsWithIds.put(R.id.cameraView, 2);
    sViewsWithIds.put(R.id.estimateContainer, 3);
    sViewsWithIds.put(R.id.inputEdit2, 4);
    sViewsWithIds.put(R.id.closePeriodImage, 5);
    sViewsWithIds.put(R.id.incentiveText, 6);
    sViewsWithIds.put(R.id.addressEdit, 7);
    sViewsWithIds.put(R.id.salaryText, 8);
    sViewsWithIds.put(R.id.logisticsCompanyEdit, 9);
    sViewsWithIds.put(R.id.simpleDraweeView, 10);
    sViewsWithIds.put(R.id.right, 11);
    sViewsWithIds.put(R.id.countText2, 12);
    sViewsWithIds.put(R.id.phoneEdit2, 13);
    sViewsWithIds.put(R.id.receiveAddressEdit, 14);
    sViewsWithIds.put(R.id.clearButton, 15);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public FragmentOutBoundNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 covers slots 0 through 15, the highest being 15 for clearButton.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  public FragmentOutBoundNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must agree with the view class in the layout; if the view in slot 2 is not a
    // TxScannerView, for example, a ClassCastException is thrown here.
    super(bindingComponent, root, 0
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[10]
        , (android.view.View) bindings[1]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
        , (android.widget.EditText) bindings[13]
        , (android.widget.EditText) bindings[9]
        , (android.widget.EditText) bindings[7]
        , (android.widget.EditText) bindings[14]
        , (android.widget.Button) bindings[15]
        , (android.widget.LinearLayout) bindings[3]
        , (com.brivitro.families.ztofamilies.view.widget.ClearableEditText) bindings[4]
        , (com.brivitro.libscanner.TxScannerView) bindings[2]
        , (android.view.View) bindings[11]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[12]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Runs after the field initializer has set every bit of mDirtyFlags, narrowing the flags to
    // 0x1 and requesting a rebind.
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
    // No observable fields are tracked, so the empty switch matches nothing and every call returns
    // false.
    switch (localFieldId) {
    }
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

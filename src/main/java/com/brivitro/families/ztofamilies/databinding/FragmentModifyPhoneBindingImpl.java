/*
 * Creates the modify phone binding from an inflated tree. mapBindings fills a seventeen-slot
 * array; slots 1 to 16 feed the superclass constructor, slot 0 becomes rootLayout, and the root is
 * tagged with this binding. No variables exist, so the bind cycle only moves mDirtyFlags:
 * invalidateAll sets it to 0x1 and requests a rebind, executeBindings zeroes it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package com.brivitro.families.ztofamilies.databinding;

import com.brivitro.families.ztofamilies.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentModifyPhoneBindingImpl extends FragmentModifyPhoneBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slots come from these puts, not from the layout order. For example, the view with id topLine
    // lands in slot 9 and is cast to Space when passed on.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.headerView, 1);
    sViewsWithIds.put(R.id.countText, 2);
    sViewsWithIds.put(R.id.codeText, 3);
    sViewsWithIds.put(R.id.phoneEdit, 4);
    sViewsWithIds.put(R.id.bottomLine, 5);
    sViewsWithIds.put(R.id.phoneText, 6);
    sViewsWithIds.put(R.id.codeEdit, 7);
    sViewsWithIds.put(R.id.confirmButton, 8);
    sViewsWithIds.put(R.id.topLine, 9);
    sViewsWithIds.put(R.id.backButton2, 10);
    sViewsWithIds.put(R.id.submitButton, 11);
    sViewsWithIds.put(R.id.secondProgress, 12);
    sViewsWithIds.put(R.id.loginButton, 13);
    sViewsWithIds.put(R.id.firstProgress, 14);
    sViewsWithIds.put(R.id.backButton, 15);
    sViewsWithIds.put(R.id.confirmButton2, 16);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public FragmentModifyPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 17 is one more than the largest slot, 16, so indices 0 through 16 read below all fall inside
    // the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  public FragmentModifyPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order must match the superclass parameter list, which assigns by position: slot 13 goes
    // to loginButton, slot 11 to submitButton and slot 15 to backButton.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[13]
        , (androidx.appcompat.widget.AppCompatButton) bindings[11]
        , (androidx.appcompat.widget.AppCompatButton) bindings[15]
        , (android.widget.Button) bindings[8]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
        , (android.view.View) bindings[1]
        , (android.widget.ProgressBar) bindings[14]
        , (android.widget.ProgressBar) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.legacy.widget.Space) bindings[9]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[2]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // The slot-0 view's tag was cleared just above; this records the binding on root so it can be
    // retrieved from the view later.
    setRootTag(root);
    // Replaces the all-bits value set by the field initializer with 0x1 and schedules a rebind.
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
    // Accepts every variableId and returns true without storing variable.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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

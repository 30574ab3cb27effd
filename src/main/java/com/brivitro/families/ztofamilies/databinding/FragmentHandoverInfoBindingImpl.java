/*
 * Builds the handover info binding from an inflated view tree. mapBindings collects views into a
 * fifteen-slot array; the three-argument constructor passes fourteen slots to the superclass,
 * keeps slot 0 as rootLayout and then looks up the five header text views by id. The layout
 * declares no variables, so setVariable, onFieldChange and executeBindings do no view work. Only
 * mDirtyFlags changes: invalidateAll sets it, executeBindings clears it, and hasPendingBindings
 * reads it under the same lock.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import butterknife.R;

public class FragmentHandoverInfoBindingImpl extends FragmentHandoverInfoBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Each entry maps a view id to its slot in the bindings array. Slot 0 is read separately as
    // the root layout, so these slots run from 1 to 14.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.headerView, 1);
    sViewsWithIds.put(R.id.handoverInfoText, 2);
    sViewsWithIds.put(R.id.addressHint, 3);
    sViewsWithIds.put(R.id.time, 4);
    sViewsWithIds.put(R.id.remarkHint, 5);
    sViewsWithIds.put(R.id.name, 6);
    sViewsWithIds.put(R.id.address, 7);
    sViewsWithIds.put(R.id.phone, 8);
    sViewsWithIds.put(R.id.personHint, 9);
    sViewsWithIds.put(R.id.time2, 10);
    sViewsWithIds.put(R.id.rootLayout, 11);
    sViewsWithIds.put(R.id.sendName, 12);
    sViewsWithIds.put(R.id.handoverInfoHint, 13);
    sViewsWithIds.put(R.id.recyclerView, 14);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public FragmentHandoverInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 15 must exceed the largest slot in sViewsWithIds, which is 14, so every index read
    // in the next constructor, 0 through 14, exists.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  public FragmentHandoverInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments are picked by slot. Slot 11 (id rootLayout) becomes the superclass's rootLayout
    // argument, a different view from this class's rootLayout field, which is read from slot 0.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (android.view.View) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[14]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag on the slot-0 view; setRootTag then stores this binding on root so it can
    // later be found from the view.
    this.rootLayout.setTag(null);
    // Each lookup searches root's subtree and leaves the field null when no view has the id.
    // tvStaffName is filled from over_collection_time, tvCollectionTime from
    // over_collection_count, tvCollectionCount from over_uncollected_count and tvUncollectedCount
    // from over_status.
    this.tvCollectionCode = root.findViewById(com.brivitro.families.ztofamilies.R.id.over_collection_code);
    this.tvStaffName = root.findViewById(com.brivitro.families.ztofamilies.R.id.over_collection_time);
    this.tvCollectionTime = root.findViewById(com.brivitro.families.ztofamilies.R.id.over_collection_count);
    this.tvCollectionCount = root.findViewById(com.brivitro.families.ztofamilies.R.id.over_uncollected_count);
    this.tvUncollectedCount = root.findViewById(com.brivitro.families.ztofamilies.R.id.over_status);
    setRootTag(root);
    // Runs last, after the mDirtyFlags initializer has set every bit right after the superclass
    // constructor; it narrows the flags to 0x1 and requests a rebind.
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
        // Any nonzero value counts as pending, including the initial all-bits value; the flags
        // return to zero only in executeBindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Returns true whatever variableId is and stores nothing from variable.
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The switch has no cases, so every field change reports false, meaning nothing was handled.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only resets the flags to 0, which makes hasPendingBindings return false; there are no
      // expressions to evaluate.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds a click handler to the views of the layout declared by SmsActivity. The constructor
 * locates views through mapBindings, clears their binding tags and schedules a first full bind.
 * setViewModel or setVariable stores the handler and sets a bit in mDirtyFlags. executeBindings
 * later reads and clears those bits under the object lock, wraps the handler in one reused
 * ViewClickListener and sets it on the center title and left button. A null handler clears both
 * click listeners on the next pass.
 */
package com.brivitro.families.ztofamilies;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SmsActivityImpl extends SmsActivity {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Each entry places the view with that id at the given index of the bindings array; indexes 0
    // to 2 are not listed and hold the root and the views the layout marks for binding.
    sViewsWithIds.put(R.id.wrap, 3);
    sViewsWithIds.put(2131299489, 4);
    sViewsWithIds.put(R.id.title, 5);
    sViewsWithIds.put(R.id.tvHint4, 6);
  }

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ViewClickListener mViewModelOnClickAndroidViewViewOnClickListener;

  // bit 0 (0x1L): viewModel changed, bit 1 (0x2L): full rebind
  public long mDirtyFlags = -1L;

  public SmsActivityImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the bindings array length, one slot for each index from 0 to 6 used below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public SmsActivityImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots go to the superclass in its parameter order, not index order: slot 6 (tvHint4) lands
    // in the toolbar-title parameter, slot 5 (title) in activityReportTv and slot 4 in
    // activityToolbarLine.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.view.View) bindings[4]
        );
    this.activityCenterTitleTv.setTag(null);
    this.activityLeftBtn.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, replacing any pending bits with the full-rebind bit, which both
        // masks in executeBindings include.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (8 == variableId) {
      setViewModel((ClickHandler) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ClickHandler ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and then zeroing under the lock means a setter that runs during this pass sets
      // fresh bits and gets its own pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ClickHandler viewModel = mViewModel;
    ViewClickListener viewModelOnClickAndroidViewViewOnClickListener = null;

    // Example: after setViewModel the flags are 0x1, and 0x1 & 0x3 = 1, so listeners are rebound;
    // with a null handler the listener stays null.
    if ((dirtyFlags & 0x3L) != 0) {
      if (viewModel != null) {
          viewModelOnClickAndroidViewViewOnClickListener = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new ViewClickListener()) : mViewModelOnClickAndroidViewViewOnClickListener).bindViewModel(viewModel));
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.activityCenterTitleTv.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
      this.activityLeftBtn.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
    }
  }

  public static class ViewClickListener implements android.view.View.OnClickListener{
        public ClickHandler value;
        public ViewClickListener bindViewModel(ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

    @Override
    public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
    }
  }
}

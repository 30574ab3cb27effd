/*
 * Binds a click handler to the more button and drives the included base list binding as a child.
 * Its own changes and changes reported by the child set bits in mDirtyFlags. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass through to baseRlv. As a
 * result the include is invalidated, checked, given the same lifecycle owner and executed along
 * with this binding.
 */
package com.brivitro.families.ztofamilies;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.brivitro.families.ztofamilies.databinding.IncludeBaseRlvBinding;

public class SmsBillImpl extends SmsBill {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // Declares that the view at index 0 contains one include named include_base_rlv whose binding
    // fills slot 3, inflated from R.layout.include_base_rlv.
    sIncludes.setIncludes(0, 
      new String[] {"include_base_rlv"},
      new int[] {3},
      new int[] {R.layout.include_base_rlv});
    sViewsWithIds = new SparseIntArray();
    // The headerView id fills slot 2, which becomes the divider field.
    sViewsWithIds.put(R.id.headerView, 2);
    sViewsWithIds.put(R.id.toolbar, 4);
    sViewsWithIds.put(R.id.firstSpinner, 5);
  }

  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public ViewClickListener mViewModelOnClickAndroidViewViewOnClickListener;

  // bit 0 (0x1L): included layout changed, bit 1 (0x2L): viewModel changed, bit 2 (0x4L): full rebind
  public long mDirtyFlags = -1L;

  public SmsBillImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public SmsBillImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observed local field, id 0, is the included binding; onFieldChange receives its changes
    // under that id.
    super(bindingComponent, root, 1
        , (android.widget.ImageButton) bindings[1]
        , (com.brivitro.families.ztofamilies.databinding.IncludeBaseRlvBinding) bindings[3]
        , (android.view.View) bindings[2]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.Spinner) bindings[5]
        );
    this.activityMoreBtn.setTag(null);
    // Attaches baseRlv to this binding as its container, so the include's rebind requests are
    // routed through this binding.
    setContainedBinding(this.baseRlv);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // Invalidating the child too makes its first pass a full bind as well.
    baseRlv.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (baseRlv.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    baseRlv.setLifecycleOwner(lifecycleOwner);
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
      // The handler bit is 0x2 here because bit 0x1 is taken by the include.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeInclude((IncludeBaseRlvBinding) object, fieldId);
    }
    return false;
  }

  public final boolean onChangeInclude(com.brivitro.families.ztofamilies.databinding.IncludeBaseRlvBinding Include, int fieldId) {
    switch (fieldId) {
      // Field id 0 means the whole included object changed; setting bit 0x1 and returning true
      // asks for a rebind.
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ClickHandler viewModel = mViewModel;
    ViewClickListener viewModelOnClickAndroidViewViewOnClickListener = null;

    // Bit 0x1 is in neither mask, so an include-only change skips the button and reaches only the
    // executeBindingsOn call below.
    if ((dirtyFlags & 0x6L) != 0) {
      if (viewModel != null) {
          viewModelOnClickAndroidViewViewOnClickListener = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new ViewClickListener()) : mViewModelOnClickAndroidViewViewOnClickListener).bindViewModel(viewModel));
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      this.activityMoreBtn.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
    }
    // Runs on every pass whatever the flags, after this binding's own views are updated.
    executeBindingsOn(baseRlv);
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

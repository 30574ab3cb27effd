/*
 * Binds a click handler to two setting tabs of the layout declared by SmsSetting. Views come from
 * mapBindings into an 18-slot array. The constructor clears the binding tags on the root, the
 * inner layout and the two tabs, and invalidateAll schedules the first full bind. setViewModel
 * sets bit 0x1. executeBindings snapshots and clears the flags under the lock and attaches one
 * reused ViewClickListener to settingTab1 and settingTab6, or removes their listeners when the
 * handler is null.
 */
package com.brivitro.families.ztofamilies;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SmsSettingImpl extends SmsSetting {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 3 are unlisted; they hold the inner ConstraintLayout and the two tabs that
    // receive click listeners.
    sViewsWithIds.put(R.id.statusHeight, 4);
    sViewsWithIds.put(R.id.logo, 5);
    sViewsWithIds.put(R.id.password, 6);
    sViewsWithIds.put(R.id.tab4Divider2, 7);
    sViewsWithIds.put(R.id.qrCode, 8);
    sViewsWithIds.put(R.id.mobile, 9);
    sViewsWithIds.put(R.id.tab8Divider1, 10);
    sViewsWithIds.put(R.id.store, 11);
    sViewsWithIds.put(R.id.scan, 12);
    sViewsWithIds.put(R.id.tab4Divider1, 13);
    sViewsWithIds.put(R.id.back, 14);
    sViewsWithIds.put(R.id.logoAppName, 15);
    sViewsWithIds.put(R.id.tab8Divider, 16);
    sViewsWithIds.put(R.id.logoVersionTv, 17);
  }

  @NonNull
  public final androidx.core.widget.NestedScrollView mboundView0;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

  public ViewClickListener mViewModelOnClickAndroidViewViewOnClickListener;

  // bit 0 (0x1L): viewModel changed, bit 1 (0x2L): full rebind
  public long mDirtyFlags = -1L;

  public SmsSettingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 18 slots cover indexes 0 to 17.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  public SmsSettingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 4 (id statusHeight) becomes divider1, slot 2 becomes settingTab1, slot 3 settingTab6
    // and slot 17 (id logoVersionTv) versionText. The first four ConstraintLayout slots fill the
    // store, qrCode, back and logo parameters.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.view.View) bindings[4]
        , (android.view.View) bindings[16]
        , (android.view.View) bindings[13]
        , (android.view.View) bindings[10]
        , (android.view.View) bindings[7]
        , (com.brivitro.componentlib.widget.SettingActionTab) bindings[2]
        , (com.brivitro.componentlib.widget.SettingActionTab) bindings[15]
        , (com.brivitro.componentlib.widget.SettingActionTab) bindings[12]
        , (com.brivitro.componentlib.widget.SettingActionTab) bindings[9]
        , (com.brivitro.componentlib.widget.SettingActionTab) bindings[6]
        , (com.brivitro.componentlib.widget.SettingActionTab) bindings[3]
        , (android.widget.TextView) bindings[17]
        );
    // Slot 0 is the NestedScrollView root and slot 1 the ConstraintLayout inside it.
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.settingTab1.setTag(null);
    this.settingTab6.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The full-rebind bit 0x2 lies inside mask 0x3, so the first pass sets the tab listeners
        // even before any handler is set, in that case to null.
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
    // Only id 8, the handler, is accepted; any other id returns false.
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
    // No observable fields are registered, since the constructor passes 0, so there is no change
    // to handle.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // A setter that runs after this snapshot sets new bits and causes another pass.
      mDirtyFlags = 0;
    }
    ClickHandler viewModel = mViewModel;
    ViewClickListener viewModelOnClickAndroidViewViewOnClickListener = null;

    // Example: setViewModel(h) gives flags 0x1, and 0x1 & 0x3 = 1, so the reused listener is bound
    // to h and set on both tabs.
    if ((dirtyFlags & 0x3L) != 0) {
      if (viewModel != null) {
          viewModelOnClickAndroidViewViewOnClickListener = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new ViewClickListener()) : mViewModelOnClickAndroidViewViewOnClickListener).bindViewModel(viewModel));
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Other tabs, settingTab2 to settingTab5, get no listener from this binding.
      this.settingTab1.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
      this.settingTab6.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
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

/*
 * Fills the balance layout declared by SmsBalance from a ClickHandler and an SmsBalanceResult.
 * Each setter records its own bit in mDirtyFlags, notifies observers and requests a rebind.
 * executeBindings then snapshots and clears the flags under the object lock and updates only the
 * views whose inputs changed. The four counts from the result are written as decimal text into the
 * four value views, and the handler is wrapped in a reused ViewClickListener attached to the
 * action, center-title and right-title views.
 */
package com.brivitro.families.ztofamilies;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SmsBalanceImpl extends SmsBalance {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Indexes 0 to 7 are absent here; they hold the root and the seven views the layout marks for
    // binding, the ones whose tags are cleared in the constructor.
    sViewsWithIds.put(R.id.headerView, 8);
    sViewsWithIds.put(R.id.activityGl2, 9);
    sViewsWithIds.put(R.id.activityGl3, 10);
    sViewsWithIds.put(R.id.activitySmsItem4LeftDivider, 11);
    sViewsWithIds.put(R.id.activityItem2Icon, 12);
    sViewsWithIds.put(R.id.activityItem4Value2, 13);
    sViewsWithIds.put(R.id.activitySmsItem4ExtraLabel, 14);
    sViewsWithIds.put(R.id.activityItem2Value2, 15);
    sViewsWithIds.put(R.id.activityItem3Value2, 16);
    sViewsWithIds.put(R.id.activityDataDivider, 17);
    sViewsWithIds.put(R.id.activityItem1Icon, 18);
    sViewsWithIds.put(R.id.activityItem2Label, 19);
    sViewsWithIds.put(R.id.activityItem3Label, 20);
    sViewsWithIds.put(R.id.activityItem4Label, 21);
    sViewsWithIds.put(R.id.activityItem1Value2, 22);
    sViewsWithIds.put(R.id.activityItem1Label, 23);
    sViewsWithIds.put(R.id.activityToolbarLine, 24);
    sViewsWithIds.put(R.id.activityDataRlv, 25);
  }

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ViewClickListener mViewModelOnClickAndroidViewViewOnClickListener;

  // bit 0 (0x1L): viewModel changed, bit 1 (0x2L): balanceResult changed, bit 2 (0x4L): full rebind
  public long mDirtyFlags = -1L;

  public SmsBalanceImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 26 slots cover indexes 0 to 25 named in the constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }

  public SmsBalanceImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The bound slots map as follows: 1 to activityItem2Value, 2 to activityItem1Value, 3 to
    // activityTvCenterTitleTv, 4 to activityItem3Value, 5 to activityItem4Value, 6 to
    // activityActionTv and 7 to activityTvRightTitleTv. Slot 8 holds the view with id headerView,
    // which becomes activitySmsItem4VerticalDivider.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[17]
        , (android.view.View) bindings[11]
        , (androidx.constraintlayout.widget.Guideline) bindings[9]
        , (androidx.constraintlayout.widget.Guideline) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
        , (android.view.View) bindings[8]
        , (android.view.View) bindings[24]
        , (android.widget.TextView) bindings[23]
        , (androidx.recyclerview.widget.RecyclerView) bindings[25]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[14]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.activityItem3Value.setTag(null);
    this.activityItem4Value.setTag(null);
    this.activityItem1Value.setTag(null);
    this.activityActionTv.setTag(null);
    this.activityTvCenterTitleTv.setTag(null);
    this.activityItem2Value.setTag(null);
    this.activityTvRightTitleTv.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The full-rebind bit 0x4 is in both masks below, so the first pass sets all four texts
        // and all three listeners.
        mDirtyFlags = 0x4L;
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
    // Variable id 8 is the handler and 28 the balance result; any other id returns false to tell
    // the caller nothing was set.
    if (8 == variableId) {
      setViewModel((ClickHandler) variable);
    }
    else if (28 == variableId) {
      setBalanceResult((com.brivitro.marketdomin.entity.result.SmsBalanceResult) variable);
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
  public void setBalanceResult(@Nullable com.brivitro.marketdomin.entity.result.SmsBalanceResult BalanceResult) {
    this.mBalanceResult = BalanceResult;
    synchronized(this) {
      // Only bit 0x2 is set, so a result change alone rewrites the counters and leaves click
      // listeners as they are.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(28);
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ClickHandler viewModel = mViewModel;
    String viewModelBalanceResultFreeSmsCountActivityItem1ValueJavaLangString = null;
    com.brivitro.marketdomin.entity.result.SmsBalanceResult balanceResult = mBalanceResult;
    String viewModelBalanceResultChargeSmsCountActivityItem2ValueJavaLangString = null;
    int viewModelBalanceResultFreeCloudCallCount = 0;
    java.lang.String viewModelBalanceResultFreeCloudCallCountJavaLangString = null;
    String viewModelBalanceResultCloudCallSmsCountActivityItem3ValueJavaLangString = null;
    ViewClickListener viewModelOnClickAndroidViewViewOnClickListener = null;
    int viewModelBalanceResultCloudCallSmsCount = 0;
    int viewModelBalanceResultFreeSmsCount = 0;
    int viewModelBalanceResultChargeSmsCount = 0;

    // Mask 0x6 is the result bit plus the full-rebind bit. If balanceResult is null, the four ints
    // keep their 0 defaults, so each counter shows "0" rather than being blanked.
    if ((dirtyFlags & 0x6L) != 0) {
        if (balanceResult != null) {
          viewModelBalanceResultFreeCloudCallCount = balanceResult.getFreeCloudCallCount();
          viewModelBalanceResultFreeSmsCount = balanceResult.getFreeSmsCount();
          viewModelBalanceResultChargeSmsCount = balanceResult.getChargeSmsCount();
          viewModelBalanceResultCloudCallSmsCount = balanceResult.getCloudCallSmsCount();
        }

        // Example: a getFreeCloudCallCount() of 15 gives "15", which goes to activityItem4Value;
        // Integer.toString never returns null, so every counter gets text.
        viewModelBalanceResultFreeCloudCallCountJavaLangString = Integer.toString(viewModelBalanceResultFreeCloudCallCount);
        viewModelBalanceResultFreeSmsCountActivityItem1ValueJavaLangString = Integer.toString(viewModelBalanceResultFreeSmsCount);
        viewModelBalanceResultChargeSmsCountActivityItem2ValueJavaLangString = Integer.toString(viewModelBalanceResultChargeSmsCount);
        viewModelBalanceResultCloudCallSmsCountActivityItem3ValueJavaLangString = Integer.toString(viewModelBalanceResultCloudCallSmsCount);
    }
    // Mask 0x5 is the handler bit plus full rebind. After setViewModel alone (flags 0x1), 0x1 &
    // 0x6 = 0, so texts are skipped, while 0x1 & 0x5 = 1 rebinds the listeners.
    if ((dirtyFlags & 0x5L) != 0) {
      if (viewModel != null) {
          // The single listener instance is created once and reused; bindViewModel swaps its
          // handler and returns the listener itself.
          viewModelOnClickAndroidViewViewOnClickListener = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new ViewClickListener()) : mViewModelOnClickAndroidViewViewOnClickListener).bindViewModel(viewModel));
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // Item 3 shows the cloud-call SMS count, item 4 the free cloud-call count, item 1 the free
      // SMS count and item 2 the charged SMS count.
      TextViewBindingAdapter.setText(this.activityItem3Value, viewModelBalanceResultCloudCallSmsCountActivityItem3ValueJavaLangString);
      TextViewBindingAdapter.setText(this.activityItem4Value, viewModelBalanceResultFreeCloudCallCountJavaLangString);
      TextViewBindingAdapter.setText(this.activityItem1Value, viewModelBalanceResultFreeSmsCountActivityItem1ValueJavaLangString);
      TextViewBindingAdapter.setText(this.activityItem2Value, viewModelBalanceResultChargeSmsCountActivityItem2ValueJavaLangString);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // A null handler leaves the listener null here, which removes clicks from all three views.
      this.activityActionTv.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
      this.activityTvCenterTitleTv.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
      this.activityTvRightTitleTv.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
    }
  }

  /**
   * Forwards each click to whichever handler was last passed to bindViewModel.
   */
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

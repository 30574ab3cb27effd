/*
 * Wires a layout of player views, a seek bar, a playback button and text views to the view fields
 * declared by VideoWatcher. The static table assigns twenty view ids to slots 1 to 20 of a 21-slot
 * array. mapBindings fills that array from the inflated root, and the three-argument constructor
 * casts each slot into the parent's parameters. No view property is set from data, so the dirty
 * flags only record that a rebind was asked for: invalidateAll sets them, hasPendingBindings
 * reports them and executeBindings clears them.
 */
package com.brivitro.families.ztofamilies;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivitro.framework.original.R;

public class VideoWatcherImpl extends VideoWatcher {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slot numbers must match the indexes read in the three-argument constructor; for example
    // surfaceView goes to slot 14, which that constructor casts to SurfaceView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.statusHeight, 1);
    sViewsWithIds.put(R.id.view25, 2);
    sViewsWithIds.put(R.id.view26, 3);
    sViewsWithIds.put(R.id.view27, 4);
    sViewsWithIds.put(R.id.view28, 5);
    sViewsWithIds.put(R.id.view29, 6);
    sViewsWithIds.put(R.id.view30, 7);
    sViewsWithIds.put(R.id.view31, 8);
    sViewsWithIds.put(R.id.view32, 9);
    sViewsWithIds.put(R.id.view33, 10);
    sViewsWithIds.put(R.id.view34, 11);
    sViewsWithIds.put(R.id.view35, 12);
    sViewsWithIds.put(R.id.view36, 13);
    sViewsWithIds.put(R.id.surfaceView, 14);
    sViewsWithIds.put(R.id.view37, 15);
    sViewsWithIds.put(R.id.view38, 16);
    sViewsWithIds.put(R.id.view39, 17);
    sViewsWithIds.put(R.id.bt_playback, 18);
    sViewsWithIds.put(R.id.view41, 19);
    sViewsWithIds.put(R.id.view42, 20);
  }
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * Starts at -1 (all bits set) until the constructor's invalidateAll replaces it with 2; any
   * non-zero value counts as a pending rebind.
   */
  public long mDirtyFlags = -1L;
  public VideoWatcherImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 21 is the array length: slot 0 for the root plus the twenty slots from sViewsWithIds;
    // sIncludes is null, so no other layout is included.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  public VideoWatcherImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the number of observed local fields, which fits onFieldChange reacting to nothing.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[18]
        , (com.android.dahua.dhplaycomponent.windowcomponent.window.PlayWindow) bindings[15]
        , (android.view.View) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.appcompat.widget.AppCompatSeekBar) bindings[19]
        , (android.view.SurfaceView) bindings[14]
        , (com.hikvision.hatom.video.player.TimeBarView) bindings[17]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (com.hikvision.hatom.video.player.WindowGroup) bindings[16]
        );
    // Slot 0 holds the root ConstraintLayout; its tag is cleared after mapBindings has matched it,
    // and setRootTag then ties this binding to root.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2L;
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
    // Only variable id 8 is accepted; any other id returns false so the caller can tell this
    // layout has no such variable.
    if (8 == variableId) {
      setPresenter((ClickHandler) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setPresenter(@Nullable ClickHandler presenter) {
    // the presenter is not used by any binding expression of this layout
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole binding step, so hasPendingBindings returns false until
      // invalidateAll runs again.
      mDirtyFlags = 0L;
    }
  }
}

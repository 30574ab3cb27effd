/*
 * Binds the title-and-content dialog layout so that its confirm button and close image share one
 * click listener driven by the ClickHandler model. setModel stores the model, sets dirty bit 0x1
 * and requests a rebind. executeBindings then reuses a single ModelClickListener that wraps the
 * model and installs it on both views, or removes their listeners when the model is null.
 * invalidateAll sets bit 0x2, which also passes the 0x3 check, so a full refresh reinstalls the
 * listener.
 */
package com.brivitro.families.ztofamilies.databinding;

import com.brivitro.families.ztofamilies.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivitro.families.ztofamilies.ClickHandler;

public class BasicTitleContentSheetDialogBindingImpl extends BasicTitleContentSheetDialogBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // view ids mapped to their binding indices
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.tvHint4, 4);
  }

  @NonNull
  public final ConstraintLayout mboundView0;

  /**
   * The listener is created on the first pass with a non-null model and reused afterward. setValue
   * swaps the model in place rather than allocating a new listener.
   */
  public ModelClickListener mModelOnClickAndroidViewViewOnClickListener;

  /**
   * Bit 0x1 marks a new model and bit 0x2 a full refresh. Starting at -1 keeps every bit set until
   * the constructor's invalidateAll replaces the value.
   */
  public long mDirtyFlags = -1L;

  public BasicTitleContentSheetDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public BasicTitleContentSheetDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // No observed local fields. Slots 2, 1, 4 and 3 are cast in the base constructor's parameter
    // order.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    // Clears the tags that mapBindings read to place the two clickable views.
    this.confirmButton.setTag(null);
    this.closeImage.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2;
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
    // Only id 8 is accepted, and the value is cast to ClickHandler. Other ids return false.
    if (8 == variableId) {
      setModel((ClickHandler) variable);
    } 
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable ClickHandler ClickHandler) {
    // The model is stored first so the next executeBindings reads it, and then bit 0x1 is set
    // under the lock. notifyPropertyChanged uses the same id 8 as setVariable, and requestRebind
    // schedules the pass.
    this.model = ClickHandler;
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
      // The flags are copied and cleared in one locked step, so a setModel that happens during the
      // pass sets 0x1 again and triggers another rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ClickHandler model = this.model;
    android.view.View.OnClickListener modelOnClickAndroidViewViewOnClickListener = null;
    // The mask 0x3 covers both the model bit and the full-refresh bit. For example, after setModel
    // the flags are 0x1, and 0x1 & 0x3 = 1, so the listener is rebuilt.
    if ((dirtyFlags & 0x3L) != 0) {
      {
        if (model == null) {
          modelOnClickAndroidViewViewOnClickListener = null;
        } else {
          // For a non-null model, setValue returns the listener itself, so this branch always
          // yields a live listener. The wrapper is created only once.
          modelOnClickAndroidViewViewOnClickListener = (((mModelOnClickAndroidViewViewOnClickListener == null) ? (mModelOnClickAndroidViewViewOnClickListener = new ModelClickListener()) : mModelOnClickAndroidViewViewOnClickListener).setValue(model));
        }
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Both views get the same listener, or null when the model is null, which removes any
      // earlier listener.
      this.confirmButton.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
      this.closeImage.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class ModelClickListener implements android.view.View.OnClickListener{
    public ClickHandler value;
    /**
     * Returning null for a null model means onClick is never installed without a model to call.
     */
    public ModelClickListener setValue(ClickHandler value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Forwards the clicked view to the current model, which can change without the listener
      // being registered again.
      this.value.onClick(arg0); 
    }
  }
}

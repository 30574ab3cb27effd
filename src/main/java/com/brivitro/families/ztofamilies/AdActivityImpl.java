/*
 * Binds the ad screen. setModel stores the DialogBinder, marks its flag and requests a rebind.
 * executeBindings then takes and clears the flags under the lock and puts a click listener on the
 * image that forwards to the model.
 */
package com.brivitro.families.ztofamilies;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AdActivityImpl extends AdActivity {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only the banner is looked up by id. The image gets slot 1 as a bound view, and the root gets
    // slot 0.
    sViewsWithIds.put(R.id.banner, 2);
  }
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  public AdActivityClickListener mModelOnClickAndroidViewViewOnClickListener;

  public AdActivityImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public AdActivityImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (cn.bingoogolapple.bgabanner.BGABanner) bindings[2]
        , (android.widget.ImageView) bindings[1]
        );
    this.image.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The full-rebind flag alone is enough for the first pass to set the image's listener.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (8 == variableId) {
      setModel((com.brivitro.families.ztofamilies.DialogBinder) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.brivitro.families.ztofamilies.DialogBinder Model) {
    this.model = Model;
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
      // Reading and clearing the flags in one locked step means a setModel that runs after the
      // snapshot keeps its flag for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AdActivityClickListener modelOnClickAndroidViewViewOnClickListener = null;
    com.brivitro.families.ztofamilies.DialogBinder model = this.model;

    // Mask 0x3 covers the model flag and the full rebind, so either one recomputes the listener.
    if ((dirtyFlags & 0x3L) != 0) {
      if (model != null) {
        // The same listener object is reused across rebinds with its model swapped. A null model
        // leaves the local null, and the image loses its click listener.
        modelOnClickAndroidViewViewOnClickListener = (((mModelOnClickAndroidViewViewOnClickListener == null) ? (mModelOnClickAndroidViewViewOnClickListener = new AdActivityClickListener()) : mModelOnClickAndroidViewViewOnClickListener).setValue(model));
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.image.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
    }
  }
  public static class AdActivityClickListener implements android.view.View.OnClickListener{
    public com.brivitro.families.ztofamilies.DialogBinder value;
    public AdActivityClickListener setValue(com.brivitro.families.ztofamilies.DialogBinder value) {
      this.value = value;
      // A null model gives a null result, so no listener is handed out without a model to forward
      // to.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View view) {
      this.value.onClick(view);
    }
  }
  // dirty flags: 0x1 model, 0x2 full rebind
  public  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}

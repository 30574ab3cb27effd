/*
 * Scan header binding that routes clicks on its image, title and subtitle to a ClickHandler model.
 * setModel stores the model, sets dirty bit 0 and requests a rebind. executeBindings then takes
 * and clears the flags under the lock, wraps the model in one reusable ScanClickListener, and
 * installs that listener on all three views.
 */
package com.brivitro.families.ztofamilies.databinding;

import com.brivitro.families.ztofamilies.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivitro.families.ztofamilies.ClickHandler;
import com.brivitro.zbarscanner.ScannerView;

public class IncludeTopScanViewBindingImpl extends IncludeTopScanViewBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only the camera and third hint views are found by id, at slots 4 and 5. Slots 1 to 3 are
    // views that mapBindings finds through their binding tags, which is why the constructor clears
    // those tags afterwards.
    sViewsWithIds.put(R.id.cameraView, 4);
    sViewsWithIds.put(R.id.hintText3, 5);
  }
  public ScanClickListener listener;

  public IncludeTopScanViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public IncludeTopScanViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[1]
        , (ScannerView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[5]
        );
    this.rootLayout.setTag(null);
    this.imageView.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets just the full-rebind bit, so the next executeBindings passes the 0x3 mask and
        // writes listeners even if no model was ever set.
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
    // 8 is the id this layout accepts for model. Any other id returns false, telling the caller
    // the variable does not belong here.
    if (8 == variableId) {
      setModel((ClickHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable ClickHandler Model) {
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers under the same id 8 that setVariable accepts, before the rebind is
    // requested.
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
        // Copying and zeroing inside the lock means a setModel racing this method sets a fresh bit
        // and schedules another pass, so the change is not lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ClickHandler model = mModel;
    View.OnClickListener modelOnClickAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the listener stays null, so the setOnClickListener calls below
                // remove any earlier handler instead of leaving a stale one.
                if (model != null) {
                    // read model::onClick
                    modelOnClickAndroidViewViewOnClickListener = (((listener == null) ? (listener = new ScanClickListener()) : listener).setValue(model));
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        this.imageView.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
        this.titleText.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
        this.subtitleText.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class ScanClickListener implements View.OnClickListener{
    public ClickHandler value;
    public ScanClickListener setValue(ClickHandler value) {
      this.value = value;
      // Returning null for a null handler lets the result go straight to setOnClickListener. The
      // same instance is reused across rebinds, so a new model changes click handling without
      // creating a new listener.
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      this.value.onClick(arg0); 
    }
  }
  // dirty flag: bit 0 model changed, bit 1 full rebind requested
  public  long mDirtyFlags = 0xffffffffffffffffL;
}

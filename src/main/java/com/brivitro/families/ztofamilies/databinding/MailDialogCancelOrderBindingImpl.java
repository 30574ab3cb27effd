/*
 * Cancel-order dialog binding that sends clicks on both buttons to one ClickHandler model. The
 * model arrives through setModel, or through setVariable with id 8, which sets bit 0 and requests
 * a rebind. executeBindings snapshots and clears the flags, wraps the model in the reusable
 * CancelOrderClickListener, and sets that listener on cancel and confirm alike. The handler must
 * therefore tell the buttons apart by the view it receives.
 */
package com.brivitro.families.ztofamilies.databinding;

import com.brivitro.families.ztofamilies.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivitro.families.ztofamilies.ClickHandler;

public class MailDialogCancelOrderBindingImpl extends MailDialogCancelOrderBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only the message text and divider are mapped by id, at slots 3 and 4. The buttons at slots 1
    // and 2 are found by binding tags, so five slots are needed.
    sViewsWithIds.put(R.id.tvHint4, 3);
    sViewsWithIds.put(R.id.view24, 4);
  }
  @NonNull
  public final ConstraintLayout mboundView0;
  public CancelOrderClickListener listener;

  public MailDialogCancelOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public MailDialogCancelOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[1]
        , (Button) bindings[2]
        , (TextView) bindings[3]
        , (View) bindings[4]
        );
    this.cancelButton.setTag(null);
    this.confirmButton.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting just bit 1 makes the first executeBindings pass the 0x3 mask and write
        // listeners, which are null if no model is set yet.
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
      // The OR keeps any pending full-rebind bit, so a model set before the first pass still gets
      // a full rebind.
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
        // Taking and zeroing the flags together under the lock means a setModel during this pass
        // raises a new bit for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ClickHandler model = mModel;
    View.OnClickListener modelOnClickAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model::onClick
                    modelOnClickAndroidViewViewOnClickListener = (((listener == null) ? (listener = new CancelOrderClickListener()) : listener).setValue(model));
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // Both buttons get the same listener, and passing null when the model is null removes
        // earlier click handling.
        this.cancelButton.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
        this.confirmButton.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class CancelOrderClickListener implements View.OnClickListener{
    public ClickHandler value;
    public CancelOrderClickListener setValue(ClickHandler value) {
      this.value = value;
      // A null handler yields a null listener, so views are cleared rather than holding a listener
      // whose onClick would call through a null value.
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

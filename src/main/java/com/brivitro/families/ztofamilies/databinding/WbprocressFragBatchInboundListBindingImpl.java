/*
 * Generated binding of the batch inbound list layout. mapBindings fills nine slots; the
 * constructor passes slots 1 to 8 to the base class in its argument order and keeps slot 0 as the
 * root. Each typed setter stores its value, raises its own dirty bit and requests a rebind.
 * executeBindings then applies the click listener to the report button and the colour to the root.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.brivitro.families.ztofamilies.ClickHandler;
import com.brivitro.families.ztofamilies.DialogBinder;

/** Binding of wbprocress_frag_batch_inbound_list, generated form: each view in its tagged slot, the root in slot 0. */
public class WbprocressFragBatchInboundListBindingImpl extends WbprocressFragBatchInboundListBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public WbprocressFragBatchInboundListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: the root and the eight views passed to the base class.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public WbprocressFragBatchInboundListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        , (View) bindings[2]
        , (View) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (View) bindings[7]
        , (TextView) bindings[8]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    ((View) bindings[1]).setTag(null);
    ((View) bindings[2]).setTag(null);
    ((View) bindings[3]).setTag(null);
    ((View) bindings[4]).setTag(null);
    ((View) bindings[5]).setTag(null);
    ((View) bindings[6]).setTag(null);
    ((View) bindings[7]).setTag(null);
    ((View) bindings[8]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setClickListener(@Nullable DialogBinder value) {
    this.mClickListener = value;
    synchronized(this) {
      // Bits: 0x1 click listener, 0x2 item data, 0x4 position, 0x8 background colour, and 0x10
      // full rebind from invalidateAll.
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public void setItemData(@Nullable ClickHandler value) {
    this.mItemData = value;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    super.requestRebind();
  }

  @Override
  public void setPosition(int value) {
    this.mPosition = value;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    super.requestRebind();
  }

  @Override
  public void setBackgroundColor(int value) {
    this.mBackgroundColor = value;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every id is refused, so these variables can only be set through the typed setters.
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x10L;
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing under the lock means a setter that runs during binding raises a bit for the next
      // pass.
      mDirtyFlags = 0;
    }
    // Mask 0x11 is the listener bit or the full rebind. A null listener yields a null
    // OnClickListener: for example, setClickListener(null) sets 0x1, and the report button then
    // loses its old handler.
    if ((dirtyFlags & 0x11L) != 0) {
      DialogBinder handler0 = this.mClickListener;
      View.OnClickListener listener0 = handler0 == null ? null : handler0::onClick;
      this.reportButton.setOnClickListener(listener0);
    }
    // Mask 0x18 is the colour bit or the full rebind. If the colour was never set,
    // mBackgroundColor is still 0 on the first pass, so the root gets the fully transparent colour
    // 0.
    if ((dirtyFlags & 0x18L) != 0) {
      this.mboundView0.setBackgroundColor(this.mBackgroundColor);
    }
  }

  /**
   * All bits are set at the start, so the first executeBindings applies both the listener and the
   * colour.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}

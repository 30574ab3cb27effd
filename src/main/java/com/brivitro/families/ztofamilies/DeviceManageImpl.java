/*
 * Binds a layout with a root LinearLayout, a scan button, a text view and a recycler view to a
 * DialogBinder presenter. The constructor maps four tagged views, hands slots 1 to 3 to the
 * superclass and clears their tags. It then marks every binding dirty. setPresenter stores the
 * presenter, sets dirty bit 0x1 and requests a rebind. executeBindings later takes the flags and
 * attaches the presenter's click handling to the scan and install buttons.
 */
package com.brivitro.families.ztofamilies;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.Button;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of settings_frag_device_manage, generated form: each view in its tagged slot, the root in slot 0. */
public class DeviceManageImpl extends DeviceManage {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public DeviceManageImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 4 is the number of views mapped, so bindings holds slots 0 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public DeviceManageImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[1]
        , (TextView) bindings[2]
        , (RecyclerView) bindings[3]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    ((View) bindings[1]).setTag(null);
    ((View) bindings[2]).setTag(null);
    ((View) bindings[3]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setPresenter(@Nullable DialogBinder value) {
    this.mPresenter = value;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-invalidation bit, while setPresenter uses 0x1; executeBindings tests both
      // with mask 0x3, so either one re-attaches the click listeners.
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are read and cleared under the lock, so a setPresenter call during a binding
      // pass sets a fresh bit and is handled by the next pass.
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      DialogBinder handler0 = this.mPresenter;
      // With no presenter the listener is null, so both buttons lose their click handling.
      View.OnClickListener listener0 = handler0 == null ? null : handler0::onClick;
      this.btnScan.setOnClickListener(listener0);
      // 安装说明 opens the printer's user guide (the page's onPrinterStateChanged2).
      getRoot().findViewById(R.id.btn_install).setOnClickListener(
          handler0 == null ? null : v -> ((PrinterView) handler0.listener).onPrinterStateChanged2());
    }
  }

  /**
   * Every bit is pending until the constructor's invalidateAll narrows the flags to 0x2.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}

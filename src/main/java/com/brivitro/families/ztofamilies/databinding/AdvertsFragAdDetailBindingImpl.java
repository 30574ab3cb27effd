/*
 * Maps the advert detail layout into eight slots: the root in 0 and the seven views in 1 to 7, in
 * constructor parameter order, after which their tags are cleared. Its one expression ties
 * tvPreview's click to the model. setModel stores the model and marks bit 0x1, and invalidateAll
 * marks bit 0x2. When either bit is set, executeBindings installs a listener that forwards to the
 * model.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.facebook.drawee.view.SimpleDraweeView;

/** Binding of adverts_frag_ad_detail, generated form: each view in its tagged slot, the root in slot 0. */
public class AdvertsFragAdDetailBindingImpl extends AdvertsFragAdDetailBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public AdvertsFragAdDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public AdvertsFragAdDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (SimpleDraweeView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (LinearLayout) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    ((View) bindings[1]).setTag(null);
    ((View) bindings[2]).setTag(null);
    ((View) bindings[3]).setTag(null);
    ((View) bindings[4]).setTag(null);
    ((View) bindings[5]).setTag(null);
    ((View) bindings[6]).setTag(null);
    ((View) bindings[7]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Stores the model before marking dirty, so the rebind it requests reads the new value; repeated
   * calls just OR in the same bit.
   */
  @Override
  public void setModel(@Nullable DialogBinder value) {
    this.mModel = value;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  /**
   * Every id returns false, so the model reaches this binding only through setModel.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 is separate from setModel's 0x1; both fall inside the 0x3 mask that
      // executeBindings checks.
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
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      DialogBinder handler0 = this.mModel;
      // A null model gives a null listener, which removes any earlier click handler from
      // tvPreview; otherwise a fresh method reference is made on every pass.
      View.OnClickListener listener0 = handler0 == null ? null : handler0::onClick;
      this.tvPreview.setOnClickListener(listener0);
    }
  }

  public long mDirtyFlags = 0xffffffffffffffffL;
}

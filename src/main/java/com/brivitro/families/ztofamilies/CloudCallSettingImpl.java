/*
 * Data binding for a settings layout of eight views that has no variables and no observed fields,
 * so it binds nothing. Its constructor takes the views that mapBindings collected by their tags
 * into eight slots. It hands slots 1 to 7 to the superclass, keeps slot 0 as the root
 * LinearLayout, and then starts a rebind that executeBindings answers only by clearing the dirty
 * flags.
 */
package com.brivitro.families.ztofamilies;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import com.brivitro.families.ztofamilies.view.widget.radio.CustomRadioGroup;
import com.brivitro.families.ztofamilies.view.widget.radio.CustomRadioView;

/** Binding of settings_frag_cloud_call, generated form: each view in its tagged slot, the root in slot 0. */
public class CloudCallSettingImpl extends CloudCallSetting {

  /**
   * Null here means the layout includes no other layouts.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null here means no view is found by id alone, so every bound view comes from its tag.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public CloudCallSettingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public CloudCallSettingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot order must match the superclass constructor: a View, the radio group, four radio
    // views, then the TextView.
    super(bindingComponent, root, 0
        , (View) bindings[1]
        , (CustomRadioGroup) bindings[2]
        , (CustomRadioView) bindings[3]
        , (CustomRadioView) bindings[4]
        , (CustomRadioView) bindings[5]
        , (CustomRadioView) bindings[6]
        , (TextView) bindings[7]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Each view's tag is cleared once mapBindings has read it, so that the tags no longer carry
    // the binding markers.
    this.mboundView0.setTag(null);
    ((View) bindings[1]).setTag(null);
    ((View) bindings[2]).setTag(null);
    ((View) bindings[3]).setTag(null);
    ((View) bindings[4]).setTag(null);
    ((View) bindings[5]).setTag(null);
    ((View) bindings[6]).setTag(null);
    ((View) bindings[7]).setTag(null);
    // Links the root view to this binding so the binding can be found from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // With no variables, every id is refused.
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 1 is the only flag, and it marks everything as stale.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // This stays true from invalidateAll until executeBindings clears the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are watched, so a change never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Taking and clearing the flags under the lock is all this binding does, because there are
      // no expressions to evaluate.
      mDirtyFlags = 0;
    }
  }

  /**
   * All bits start set, and the constructor's invalidateAll narrows them to 0x1 before the first
   * rebind.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}

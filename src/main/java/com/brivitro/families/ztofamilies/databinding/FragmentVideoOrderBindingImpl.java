/*
 * Binds an inflated video-order layout of nine tagged views. Slot 0 is the root LinearLayout;
 * slots 1 to 8 go to the parent in the order its constructor takes them. setClick stores a
 * ClickHandler, marks bit 0x1 and schedules a rebind, and invalidateAll marks 0x2. Either bit
 * makes executeBindings build a listener from the handler and set it on the commit button and
 * three radio buttons. setVariable refuses every id, so setClick is the only way the handler is
 * supplied.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import com.brivitro.families.ztofamilies.ClickHandler;

/** Binding of fragment_video_order, generated form: each view in its tagged slot, the root in slot 0. */
public class FragmentVideoOrderBindingImpl extends FragmentVideoOrderBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public FragmentVideoOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 slots: the root plus eight views, all filled from binding tags because both tables are
    // null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public FragmentVideoOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot types in order are Button, AppCompatEditText, RadioButton, RadioButton, RadioGroup,
    // RadioButton, View and AppCompatTextView. A slot holding another class throws
    // ClassCastException on its cast.
    super(bindingComponent, root, 0
        , (Button) bindings[1]
        , (AppCompatEditText) bindings[2]
        , (RadioButton) bindings[3]
        , (RadioButton) bindings[4]
        , (RadioGroup) bindings[5]
        , (RadioButton) bindings[6]
        , (View) bindings[7]
        , (AppCompatTextView) bindings[8]);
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
  public void setClick(@Nullable ClickHandler value) {
    // Stores the handler first, then sets bit 0x1 under the lock and schedules a pass. The next
    // executeBindings therefore sees both the new value and the flag.
    this.mClick = value;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id, whatever it is.
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the flags with 0x2 to force a full pass. A pending 0x1 is absorbed, because the
      // pass reads mClick anyway.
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
    // 0x3 tests both bits. For example, after setClick(h) the flags are 0x1, the test passes, and
    // h's listener is set.
    if ((dirtyFlags & 0x3L) != 0) {
      ClickHandler handler0 = this.mClick;
      // A new method reference is made on each pass and bound to handler0, the handler read at
      // that moment. A null handler yields a null listener, which removes any earlier one.
      View.OnClickListener listener0 = handler0 == null ? null : handler0::onClick;
      // Four views share one listener, so the handler tells them apart by the View passed to
      // onClick. The other views get no listener here.
      this.commitButton.setOnClickListener(listener0);
      this.radioButton2.setOnClickListener(listener0);
      this.radioButton.setOnClickListener(listener0);
      this.radioButton3.setOnClickListener(listener0);
    }
  }

  /**
   * All bits are set at the start; the constructor's invalidateAll narrows the flags to 0x2.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}

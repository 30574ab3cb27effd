/*
 * Concrete binding for the add-store form. It maps 13 tagged view slots: the root LinearLayout is
 * slot 0 and slots 1 to 12 are passed to the base constructor. Each setter marks a dirty bit and
 * requests a rebind. executeBindings then takes the bits and, when either known bit is set, points
 * btnSave's click listener at the current handler. The two bits are 0x1 for a new account handler
 * and 0x2 for invalidateAll.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.Button;
import android.widget.ScrollView;
import com.brivitro.families.ztofamilies.ClickHandler;

/** Binding of account_frg_hierarchical_add_store, generated form: each view in its tagged slot, the root in slot 0. */
public class AccountFrgHierarchicalAddStoreBindingImpl extends AccountFrgHierarchicalAddStoreBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  @NonNull
  public final android.widget.LinearLayout mboundView0;

  /**
   * mapBindings walks the inflated root and fills an array of 13 view slots, indexed by the views'
   * binding tags.
   */
  public AccountFrgHierarchicalAddStoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  public AccountFrgHierarchicalAddStoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount is 0, so no observable field is watched and onFieldChange never has work to
    // do.
    super(bindingComponent, root, 0
        , (Button) bindings[1]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
        , (View) bindings[3]
        , (View) bindings[4]
        , (View) bindings[5]
        , (ScrollView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (View) bindings[12]);
    // Slot 0 is the root itself and stays only in this class, not in the base.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clearing the binding tags once mapping is done keeps them from being read as binding data
    // later. The same is done for every slot below.
    this.mboundView0.setTag(null);
    ((View) bindings[1]).setTag(null);
    ((View) bindings[2]).setTag(null);
    ((View) bindings[3]).setTag(null);
    ((View) bindings[4]).setTag(null);
    ((View) bindings[5]).setTag(null);
    ((View) bindings[6]).setTag(null);
    ((View) bindings[7]).setTag(null);
    ((View) bindings[8]).setTag(null);
    ((View) bindings[9]).setTag(null);
    ((View) bindings[10]).setTag(null);
    ((View) bindings[11]).setTag(null);
    ((View) bindings[12]).setTag(null);
    // setRootTag ties this binding to the root view so it can be found from that view later.
    setRootTag(root);
    // The first dirty mark. It sets the flags to 0x2 so the first executeBindings assigns
    // btnSave's listener even if setAccount is never called.
    invalidateAll();
  }

  @Override
  public void setAccount(@Nullable ClickHandler value) {
    // The field is written before the flag. The next executeBindings reads this value under the
    // same lock that cleared the flags.
    this.mAccount = value;
    synchronized(this) {
      // The flag is ORed in, keeping other pending bits. For example, 0x2 from invalidateAll
      // becomes 0x3, and the mask 0x3 in executeBindings still matches.
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every variable id, so the handler can be set only through setAccount, not
    // through the generic setVariable path.
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, which replaces any pending bits with 0x2. executeBindings treats
      // 0x2 the same as 0x1, so the listener is still rebuilt.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Locks on this, like the setters and executeBindings, so the check sees a consistent value of
    // the flags.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed local fields, there is never a change to report here.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Copying and clearing the flags in one locked step means a setAccount that runs during
    // binding sets a fresh bit, which schedules another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Runs when either bit is set. For example, 0x1 or 0x2 ANDed with 0x3 gives a nonzero value,
    // so the listener is replaced.
    if ((dirtyFlags & 0x3L) != 0) {
      ClickHandler handler0 = this.mAccount;
      // The method reference captures handler0 at this moment. A later setAccount takes effect
      // only after the next executeBindings, and a null handler clears btnSave's click listener.
      View.OnClickListener listener0 = handler0 == null ? null : handler0::onClick;
      this.btnSave.setOnClickListener(listener0);
    }
  }

  /**
   * Field initializers run after super returns, so the flags start as all ones. invalidateAll in
   * the constructor then replaces that with 0x2.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}

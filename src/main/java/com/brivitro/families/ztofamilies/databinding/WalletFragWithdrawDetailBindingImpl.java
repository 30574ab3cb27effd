/*
 * Creates the withdraw detail binding in three steps. mapBindings walks the root once into an
 * eighteen-slot array keyed by the id table. The constructor casts each slot into the parent's
 * fields. A single dirty bit records that a binding pass is owed, and since no variables or
 * observed fields exist, executeBindings only clears that bit.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivitro.families.ztofamilies.res.widget.WithDrawDetailItem;
import com.brivitro.families.ztofamilies.res.widget.ZtoVerticalStepView;
import com.brivitro.framework.original.R;

public class WalletFragWithdrawDetailBindingImpl extends WalletFragWithdrawDetailBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Seventeen id'd views fill slots 1 to 17, and the root takes slot 0. The last key comes from
    // com.brivitro.framework.original.R rather than a numeric constant.
    sViewsWithIds = new SparseIntArray();
    // Every key in this table resolves through the R imported from
    // com.brivitro.framework.original, while the sibling bindings import the app module's R.
    sViewsWithIds.put(R.id.headerView, 1);
    sViewsWithIds.put(R.id.bottomDivider2, 2);
    sViewsWithIds.put(R.id.icon, 3);
    sViewsWithIds.put(R.id.tvAmount, 4);
    sViewsWithIds.put(R.id.title4, 5);
    sViewsWithIds.put(R.id.titleText, 6);
    sViewsWithIds.put(R.id.space2, 7);
    sViewsWithIds.put(R.id.stepView, 8);
    sViewsWithIds.put(R.id.bottomDivider5, 9);
    sViewsWithIds.put(R.id.seventhItem, 10);
    sViewsWithIds.put(R.id.thirdItem, 11);
    sViewsWithIds.put(R.id.firstItem, 12);
    sViewsWithIds.put(R.id.fifthItem, 13);
    sViewsWithIds.put(R.id.fourthItem, 14);
    sViewsWithIds.put(R.id.secondItem, 15);
    sViewsWithIds.put(R.id.sixthItem, 16);
    sViewsWithIds.put(R.id.space, 17);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Every bit is set until the constructor's invalidateAll replaces them with 0x1.
   */
  public long dirtyFlags = -1;

  public WalletFragWithdrawDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  public WalletFragWithdrawDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots map by id rather than by name: slot 17 (R.id.space) becomes topLine, slot 9
    // (bottomDivider5) becomes bottomLine, and slot 1 (headerView) becomes lineMark.
    super(bindingComponent, root, 0
        , (View) bindings[9]
        , (View) bindings[2]
        , (AppCompatImageView) bindings[3]
        , (View) bindings[1]
        , (Space) bindings[7]
        , (View) bindings[17]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[4]
        , (WithDrawDetailItem) bindings[13]
        , (WithDrawDetailItem) bindings[12]
        , (WithDrawDetailItem) bindings[14]
        , (WithDrawDetailItem) bindings[15]
        , (WithDrawDetailItem) bindings[10]
        , (WithDrawDetailItem) bindings[16]
        , (WithDrawDetailItem) bindings[11]
        , (ZtoVerticalStepView) bindings[8]
        );
    // Slot 0 always holds the root layout, and its tag is cleared once mapping is done.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Sets the dirty bit under the lock before asking for a rebind, so a pass run on another thread
   * sees the flag.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Reports pending work while any dirty bit is set, reading it under the same lock the writers
   * use.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * No variables are declared; any id returns true and the value is discarded.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  /**
   * Nothing is observed, since the constructor registers zero local fields.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Only clears the dirty bits; there are no expressions to evaluate.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}

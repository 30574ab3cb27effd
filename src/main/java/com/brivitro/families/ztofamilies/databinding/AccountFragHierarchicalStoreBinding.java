/*
 * Declares typed references to the store hierarchy screen's views and its bindable click handler.
 * Nine fields take views handed in by the subclass's constructor, while eight more are looked up
 * under the root by id with findViewById during construction.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivitro.families.ztofamilies.ClickHandler;
import com.brivitro.families.ztofamilies.view.PendingItemView;

public abstract class AccountFragHierarchicalStoreBinding extends ViewDataBinding {
    /**
     * Handler that the subclass wraps in one listener for the two divider views; changed through
     * setModel so a rebind follows.
     */
    @Bindable
    public ClickHandler mModel;
    @NonNull
    public final View background;
    @NonNull
    public final PendingItemView storeItem;
    @NonNull
    public final PendingItemView managerItem;
    @NonNull
    public final PendingItemView staffItem;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final AppCompatTextView codeText;
    @NonNull
    public final AppCompatTextView statusText;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;


  /** The views that HierarchicalStoreFragment reads, found by their ids. */
  public final android.widget.TextView tvStatus;

  public final android.widget.TextView tvUpStore;

  public final android.widget.TextView tvMiddleText;

  /**
   * These three are PendingItemView rather than TextView, so findViewById's generic result is cast
   * to that type and a view of another class under the same id would fail with a
   * ClassCastException.
   */
  public final com.brivitro.families.ztofamilies.view.PendingItemView tvBoundCount;

  public final com.brivitro.families.ztofamilies.view.PendingItemView tvApproveCount;

  public final com.brivitro.families.ztofamilies.view.PendingItemView tvApplyCount;

  public final android.widget.TextView tvMyStore;

  public final android.widget.TextView tvAddUpStore;

    /**
     * The findViewById lookups run before the passed views are stored; each searches the whole
     * root tree and yields null when no view under the root has that id.
     */
    public AccountFragHierarchicalStoreBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView editButton, AppCompatImageView deleteButton, AppCompatImageView storeButton, AppCompatImageView closeButton, View background, PendingItemView storeItem, PendingItemView managerItem, PendingItemView staffItem, AppCompatTextView leaderText, AppCompatTextView levelText, AppCompatTextView evaluationText, AppCompatTextView nameText, AppCompatTextView leaderContentText, AppCompatTextView codeText, AppCompatTextView statusText, View topDivider, View bottomDivider) {
        super(_bindingComponent, _root, _localFieldCount);
    this.tvStatus = _root.findViewById(com.brivitro.families.ztofamilies.R.id.tvStatus);
    this.tvUpStore = _root.findViewById(com.brivitro.families.ztofamilies.R.id.tvUpStore);
    this.tvMiddleText = _root.findViewById(com.brivitro.families.ztofamilies.R.id.tvMiddleText);
    this.tvBoundCount = _root.findViewById(com.brivitro.families.ztofamilies.R.id.tvBoundCount);
    this.tvApproveCount = _root.findViewById(com.brivitro.families.ztofamilies.R.id.tvApproveCount);
    this.tvApplyCount = _root.findViewById(com.brivitro.families.ztofamilies.R.id.tvApplyCount);
    this.tvMyStore = _root.findViewById(com.brivitro.families.ztofamilies.R.id.tvMyStore);
    this.tvAddUpStore = _root.findViewById(com.brivitro.families.ztofamilies.R.id.tvAddUpStore);
        // The remaining fields take the views the subclass picked by slot from its bindings array.
        this.background = background;
        this.storeItem = storeItem;
        this.managerItem = managerItem;
        this.staffItem = staffItem;
        this.nameText = nameText;
        this.codeText = codeText;
        this.statusText = statusText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    public abstract void setModel(@Nullable ClickHandler model);
}

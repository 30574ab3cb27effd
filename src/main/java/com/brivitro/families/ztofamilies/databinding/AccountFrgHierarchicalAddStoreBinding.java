/*
 * Declares the add-store screen's views and a ClickHandler variable, and leaves setAccount to a
 * subclass. Eight fields are stored straight from constructor arguments. Four more, a store-code
 * field, two text views and a confirm button, are looked up by id under the root during
 * construction.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivitro.families.ztofamilies.ClickHandler;

public abstract class AccountFrgHierarchicalAddStoreBinding extends ViewDataBinding {
  /**
   * Handler written by the subclass's setAccount.
   */
  @Bindable
  public ClickHandler mAccount;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText etBuildingName;

  @NonNull
  public final View sectionDotOne;

  @NonNull
  public final View sectionDotThree;

  @NonNull
  public final View sectionDotTwo;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView storeTextOne;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView storeTextThree;

  @NonNull
  public final View viewDivider;


  /** The views that HierarchicalAddStoreFragment reads, found by their ids. */
  public final android.widget.EditText etStoreCode;

  public final android.widget.TextView tvParentDepotName;

  public final android.widget.TextView tvMobile;

  public final android.widget.Button btnConfirm;

  /**
   * A subclass passes its located views into these parameters by position, so the order must match
   * the one that subclass uses when casting its bindings slots.
   */
  public AccountFrgHierarchicalAddStoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSave,
      androidx.appcompat.widget.AppCompatEditText etBuildingName, View sectionDotOne,
      View sectionDotThree, View sectionDotTwo, ScrollView storeScroll,
      androidx.appcompat.widget.AppCompatTextView storeTextOne,
      androidx.appcompat.widget.AppCompatTextView storeTextThree,
      androidx.appcompat.widget.AppCompatTextView storeTextTwo,
      androidx.appcompat.widget.AppCompatTextView tvBuildingNameTip,
      androidx.appcompat.widget.AppCompatTextView tvLabel, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    // findViewById returns null when no view under _root has the id, so these four fields may be
    // null, and they carry no @NonNull. A view of the wrong type at one of these ids throws
    // ClassCastException here.
    this.etStoreCode = _root.findViewById(com.brivitro.families.ztofamilies.R.id.etStoreCode);
    this.tvParentDepotName = _root.findViewById(com.brivitro.families.ztofamilies.R.id.tvParentDepotName);
    this.tvMobile = _root.findViewById(com.brivitro.families.ztofamilies.R.id.tvMobile);
    this.btnConfirm = _root.findViewById(com.brivitro.families.ztofamilies.R.id.btnConfirm);
    // Views handed in are stored exactly as received, with no lookup.
    this.btnSave = btnSave;
    this.etBuildingName = etBuildingName;
    this.sectionDotOne = sectionDotOne;
    this.sectionDotThree = sectionDotThree;
    this.sectionDotTwo = sectionDotTwo;
    this.storeTextOne = storeTextOne;
    this.storeTextThree = storeTextThree;
    this.viewDivider = viewDivider;
  }

  /**
   * Left to a subclass, which decides how the handler reaches the views.
   */
  public abstract void setAccount(@Nullable ClickHandler account);
}

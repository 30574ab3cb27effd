/*
 * Keeps the recharge layout's views as final fields, set once and in parameter order by a
 * generated subclass. No bindable variable is declared. Reading the amount, checking the agreement
 * and handling the confirm click are left to the code that holds the binding.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_security_deposit_recharge, the security deposit recharge page: the
 * amount field and its labels, the depot's code and name, the agreement and the confirm button.
 */
public abstract class FragmentSecurityDepositRechargeBinding extends ViewDataBinding {

  @NonNull
  public final Button btnConfirm;

  /**
   * A CheckBox, so its state can be read with isChecked.
   */
  @NonNull
  public final CheckBox cbAgreement;

  /**
   * A plain EditText whose getText returns the raw typed characters. Any parsing or range check of
   * the amount happens outside this class.
   */
  @NonNull
  public final EditText etAmount;

  /**
   * layoutAgreement, viewLine1 and viewLine2 are plain View, so only View members apply to them
   * without a cast.
   */
  @NonNull
  public final View layoutAgreement;

  @NonNull
  public final TextView tvAmountLabel;

  @NonNull
  public final TextView tvAmountUnit;

  @NonNull
  public final TextView tvDepositDescription;

  @NonNull
  public final TextView tvDepotCode;

  @NonNull
  public final TextView tvDepotName;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  /**
   * The parameters include five TextView and three View. Swapping two of the same type compiles
   * but stores the wrong view.
   */
  public FragmentSecurityDepositRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm,
      CheckBox cbAgreement,
      EditText etAmount,
      View layoutAgreement,
      TextView tvAmountLabel,
      TextView tvAmountUnit,
      TextView tvDepositDescription,
      TextView tvDepotCode,
      TextView tvDepotName,
      View viewLine1,
      View viewLine2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.cbAgreement = cbAgreement;
    this.etAmount = etAmount;
    this.layoutAgreement = layoutAgreement;
    this.tvAmountLabel = tvAmountLabel;
    this.tvAmountUnit = tvAmountUnit;
    this.tvDepositDescription = tvDepositDescription;
    this.tvDepotCode = tvDepotCode;
    this.tvDepotName = tvDepotName;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }
}

/*
 * Declares the view fields and bindable variables of a recharge screen binding, which a concrete
 * binding fills in and keeps in sync. The constructor passes the root and the local field count to
 * ViewDataBinding and stores thirteen of the seventeen views it receives; discountsBack,
 * rechargeTitle, titleRechargeCount and titleRechargeAmount are not kept. The m-prefixed fields
 * are written by the implementation's setters, which also mark them dirty and request a rebind.
 */
package com.brivitro.families.ztofamilies;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.families.ztofamilies.business.smsmanagement.mvvm.model.bean.DiscountsAmountsBean;
import com.brivitro.marketdomin.entity.result.smsmanager.SmsReChargeBean;

public abstract class ReCharge extends ViewDataBinding {
  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final AppCompatCheckBox agreeCheckBox;

  @NonNull
  public final AppCompatEditText amountEdit;

  @NonNull
  public final AppCompatEditText countEdit;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView discountsList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView agreeText;

  @NonNull
  public final AppCompatTextView discountsAmountText;

  @NonNull
  public final AppCompatTextView promotionTitleText;

  @NonNull
  public final AppCompatTextView presentNumText;

  @NonNull
  public final AppCompatTextView unitPriceHintText;

  @NonNull
  public final AppCompatTextView priceHintText;

  /**
   * These fields are public so the implementation can read them in executeBindings. Assigning one
   * directly sets no dirty bit, so no rebind follows.
   */
  @Bindable
  public String mOriginalUnitPrice;

  @Bindable
  public ClickHandler mPresenter;

  @Bindable
  public DiscountsAmountsBean mDiscountsBean;

  @Bindable
  public SmsReChargeBean mRechargeBean;

  @Bindable
  public String mSmsPrice;

  /**
   * There is no abstract setter for this field here; the implementation sets it through
   * setVariable.
   */
  @Bindable
  public View mAnchorView;

  public ReCharge(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton confirmButton, AppCompatCheckBox agreeCheckBox,
      AppCompatEditText amountEdit, AppCompatEditText countEdit,
      AppCompatImageView discountsBack, View divider, RecyclerView discountsList,
      TextView titleText, TextView agreeText, AppCompatTextView discountsAmountText,
      AppCompatTextView promotionTitleText, AppCompatTextView presentNumText,
      AppCompatTextView unitPriceHintText, AppCompatTextView priceHintText,
      AppCompatTextView rechargeTitle, AppCompatTextView titleRechargeCount,
      AppCompatTextView titleRechargeAmount) {
    // _localFieldCount sizes the slots for observed objects; the recharge implementation passes 1
    // for its discounts bean.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.agreeCheckBox = agreeCheckBox;
    this.amountEdit = amountEdit;
    this.countEdit = countEdit;
    this.divider = divider;
    this.discountsList = discountsList;
    this.titleText = titleText;
    this.agreeText = agreeText;
    this.discountsAmountText = discountsAmountText;
    this.promotionTitleText = promotionTitleText;
    this.presentNumText = presentNumText;
    this.unitPriceHintText = unitPriceHintText;
    this.priceHintText = priceHintText;
  }

  /**
   * Each implementing setter stores its value, sets a dirty bit and requests a rebind.
   */
  public abstract void setRechargeBean(@Nullable SmsReChargeBean rechargeBean);

  public abstract void setOriginalUnitPrice(@Nullable String originalUnitPrice);

  public abstract void setSmsPrice(@Nullable String smsPrice);

  public abstract void setPresenter(@Nullable ClickHandler presenter);

  public abstract void setDiscountsBean(@Nullable DiscountsAmountsBean discountsBean);
}

/*
 * Abstract data-binding base for the salesman detail layout. It keeps each view in a public final
 * field and declares two bindable variables: a click handler and the SalesmanResult. A generated
 * subclass maps the layout, calls the constructor with the views in its parameter order and
 * implements setViewModel and setSalesmanResult. The fragment then uses the fields to show or hide
 * the status-dependent buttons and hint, and attaches its own adapter to rvCooperation. The
 * variables reach the layout only through the two setters.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.families.ztofamilies.ClickHandler;
import com.brivitro.marketdomin.entity.result.account.SalesmanResult;

/**
 * Binding of account_frag_salesman_info_detail, a salesman's detail: the texts of the
 * salesman result, its status with the buttons and hint that go with it, and the list of
 * cooperating couriers. The fields carry the names that the binding and SalesmanInfoDetailFragment
 * read.
 */
public abstract class AccountFragSalesmanInfoDetailBinding extends ViewDataBinding {

  @NonNull
  public final View bottomLine;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  /**
   * A plain TextView, unlike the AppCompatTextView fields further down, so only TextView methods
   * apply without a cast.
   */
  @NonNull
  public final TextView hintText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View headerView;

  /**
   * gmtCreatedLabelText, approveTimeLabelText and terminalTimeLabelText are typed View. Setting
   * their text or visibility as text needs a cast, though setVisibility works directly.
   */
  @NonNull
  public final View gmtCreatedLabelText;

  @NonNull
  public final View approveTimeLabelText;

  @NonNull
  public final View viewCooperationLine;

  @NonNull
  public final View terminalTimeLabelText;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  /**
   * Nothing in this class sets an adapter or layout manager. The list of cooperating couriers
   * stays empty until the screen code attaches them.
   */
  @NonNull
  public final RecyclerView rvCooperation;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView priceSumText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView reviewDateText;

  @NonNull
  public final AppCompatTextView reviewDateTitleText;

  @NonNull
  public final AppCompatTextView label1;

  @NonNull
  public final AppCompatTextView reviewRemarkText;

  @NonNull
  public final AppCompatTextView reviewingTimeTitleText;

  @NonNull
  public final AppCompatTextView reviewingTimeText;

  @NonNull
  public final AppCompatTextView label2;

  @NonNull
  public final AppCompatTextView salesmanNameText;

  @NonNull
  public final AppCompatTextView label3;

  @NonNull
  public final AppCompatTextView salesmanPhoneText;

  @NonNull
  public final AppCompatTextView label4;

  @NonNull
  public final AppCompatTextView serialNumberText;

  @NonNull
  public final AppCompatTextView label5;

  @NonNull
  public final AppCompatTextView statusValueText;

  @NonNull
  public final AppCompatTextView tvCooperationTitle;

  @NonNull
  public final AppCompatTextView tvMobile;

  @NonNull
  public final AppCompatTextView label6;

  @NonNull
  public final AppCompatTextView label7;

  @NonNull
  public final AppCompatTextView label8;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  /**
   * The click handler behind the cancel and confirm buttons. It is protected and written through
   * setViewModel.
   */
  @Bindable
  protected ClickHandler mViewModel;

  /**
   * The salesman data that the bound texts read. It is written through setSalesmanResult.
   */
  @Bindable
  protected SalesmanResult mSalesmanResult;

  /**
   * The constructor takes 39 views after the three base arguments. Their order must match the
   * subclass's call exactly. With about twenty AppCompatTextView parameters in a row, a swapped
   * pair still compiles but shows, say, the phone in the name slot.
   */
  public AccountFragSalesmanInfoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomLine,
      Button cancelButton,
      Button confirmButton,
      TextView hintText,
      ConstraintLayout contentLayout,
      View headerView,
      View gmtCreatedLabelText,
      View approveTimeLabelText,
      View viewCooperationLine,
      View terminalTimeLabelText,
      View line2,
      View line3,
      View line4,
      RecyclerView rvCooperation,
      ScrollView scrollView,
      AppCompatTextView priceSumText,
      AppCompatTextView priceText,
      AppCompatTextView reviewDateText,
      AppCompatTextView reviewDateTitleText,
      AppCompatTextView label1,
      AppCompatTextView reviewRemarkText,
      AppCompatTextView reviewingTimeTitleText,
      AppCompatTextView reviewingTimeText,
      AppCompatTextView label2,
      AppCompatTextView salesmanNameText,
      AppCompatTextView label3,
      AppCompatTextView salesmanPhoneText,
      AppCompatTextView label4,
      AppCompatTextView serialNumberText,
      AppCompatTextView label5,
      AppCompatTextView statusValueText,
      AppCompatTextView tvCooperationTitle,
      AppCompatTextView tvMobile,
      AppCompatTextView label6,
      AppCompatTextView label7,
      AppCompatTextView label8,
      AppCompatTextView titleText,
      View line5,
      View line6) {
    // Hands the binding component, root view and observed field count to ViewDataBinding before
    // any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.hintText = hintText;
    this.contentLayout = contentLayout;
    this.headerView = headerView;
    this.gmtCreatedLabelText = gmtCreatedLabelText;
    this.approveTimeLabelText = approveTimeLabelText;
    this.viewCooperationLine = viewCooperationLine;
    this.terminalTimeLabelText = terminalTimeLabelText;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.rvCooperation = rvCooperation;
    this.scrollView = scrollView;
    this.priceSumText = priceSumText;
    this.priceText = priceText;
    this.reviewDateText = reviewDateText;
    this.reviewDateTitleText = reviewDateTitleText;
    this.label1 = label1;
    this.reviewRemarkText = reviewRemarkText;
    this.reviewingTimeTitleText = reviewingTimeTitleText;
    this.reviewingTimeText = reviewingTimeText;
    this.label2 = label2;
    this.salesmanNameText = salesmanNameText;
    this.label3 = label3;
    this.salesmanPhoneText = salesmanPhoneText;
    this.label4 = label4;
    this.serialNumberText = serialNumberText;
    this.label5 = label5;
    this.statusValueText = statusValueText;
    this.tvCooperationTitle = tvCooperationTitle;
    this.tvMobile = tvMobile;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
    this.titleText = titleText;
    this.line5 = line5;
    this.line6 = line6;
  }

  public abstract void setViewModel(@Nullable ClickHandler viewModel);

  public abstract void setSalesmanResult(@Nullable SalesmanResult salesmanResult);
}

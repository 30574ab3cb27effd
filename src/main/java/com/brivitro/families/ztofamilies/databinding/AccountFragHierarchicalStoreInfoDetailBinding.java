/*
 * Abstract data-binding base that holds every view of the store detail layout in a public final
 * field, together with two bindable variables. A concrete subclass maps the layout's views, passes
 * them to the constructor in its parameter order and implements the two setters. Screen code reads
 * the view fields directly and supplies the handler and store bean through setModel and
 * setStoreBean. The protected m-fields are what those setters fill.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivitro.families.ztofamilies.ClickHandler;
import com.brivitro.marketdomin.entity.result.account.SubordinateStoreBean;

/**
 * Binding of account_frag_hierarchical_store_info_detail, a superior or subordinate store's
 * detail: its name, contact, code, status and dates, and the relation buttons whose clicks go to
 * the model with the store. The fields carry the names that the binding and
 * HierarchicalStoreDetailFragment read.
 */
public abstract class AccountFragHierarchicalStoreInfoDetailBinding extends ViewDataBinding {

  @NonNull
  public final View bottomLine;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final Button storeButton;

  @NonNull
  public final Button storeTime;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View headerView;

  @NonNull
  public final View line1;

  /**
   * Typed as plain View despite its name, so setting text on it needs a cast to a text view.
   */
  @NonNull
  public final View auditDateText;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView label1;

  @NonNull
  public final AppCompatTextView label2;

  @NonNull
  public final AppCompatTextView applyDateText;

  @NonNull
  public final AppCompatTextView auditTimeText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView label3;

  @NonNull
  public final AppCompatTextView leaderText;

  @NonNull
  public final AppCompatTextView label4;

  @NonNull
  public final AppCompatTextView staffLevelText;

  @NonNull
  public final AppCompatTextView label5;

  @NonNull
  public final AppCompatTextView staffNameText;

  @NonNull
  public final AppCompatTextView label6;

  @NonNull
  public final AppCompatTextView storeNameText;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  /**
   * The click handler the subclass stores when setModel is called. It is protected, so screen code
   * reaches it only through the setter.
   */
  @Bindable
  protected ClickHandler mModel;

  /**
   * The store whose details the bound expressions read. It is filled through setStoreBean.
   */
  @Bindable
  protected SubordinateStoreBean mStoreBean;

  /**
   * The parameter order is the contract with the subclass. Many parameters share the type
   * AppCompatTextView, so swapping two of them still compiles but puts, for example, the leader's
   * text into the staff-name view.
   */
  public AccountFragHierarchicalStoreInfoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomLine,
      Button deleteButton,
      Button storeButton,
      Button storeTime,
      ConstraintLayout contentLayout,
      View headerView,
      View line1,
      View auditDateText,
      View line2,
      View line3,
      ScrollView scrollView,
      AppCompatTextView label1,
      AppCompatTextView label2,
      AppCompatTextView applyDateText,
      AppCompatTextView auditTimeText,
      AppCompatTextView dateText,
      AppCompatTextView label3,
      AppCompatTextView leaderText,
      AppCompatTextView label4,
      AppCompatTextView staffLevelText,
      AppCompatTextView label5,
      AppCompatTextView staffNameText,
      AppCompatTextView label6,
      AppCompatTextView storeNameText,
      AppCompatTextView tvSubtitle,
      View line4,
      View line5) {
    // _localFieldCount is the number of observable local fields that ViewDataBinding tracks. It
    // must be passed before any field is set, as Java requires super first.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.deleteButton = deleteButton;
    this.storeButton = storeButton;
    this.storeTime = storeTime;
    this.contentLayout = contentLayout;
    this.headerView = headerView;
    this.line1 = line1;
    this.auditDateText = auditDateText;
    this.line2 = line2;
    this.line3 = line3;
    this.scrollView = scrollView;
    this.label1 = label1;
    this.label2 = label2;
    this.applyDateText = applyDateText;
    this.auditTimeText = auditTimeText;
    this.dateText = dateText;
    this.label3 = label3;
    this.leaderText = leaderText;
    this.label4 = label4;
    this.staffLevelText = staffLevelText;
    this.label5 = label5;
    this.staffNameText = staffNameText;
    this.label6 = label6;
    this.storeNameText = storeNameText;
    this.tvSubtitle = tvSubtitle;
    this.line4 = line4;
    this.line5 = line5;
  }

  public abstract void setModel(@Nullable ClickHandler model);

  public abstract void setStoreBean(@Nullable SubordinateStoreBean storeBean);
}

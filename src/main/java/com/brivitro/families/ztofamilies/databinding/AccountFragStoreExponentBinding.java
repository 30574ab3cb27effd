/*
 * Abstract data-binding base for the store index screen. Its constructor receives ten views from a
 * generated subclass and stores each in a public final field. It declares one bindable click
 * handler, which the subclass stores through setAccount. Screen code fills scoreView, tvScoreTip
 * and rvExponent through the fields, while clicks bound in the layout go to the handler.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.families.ztofamilies.ClickHandler;
import com.brivitro.families.ztofamilies.view.widget.DashboardView;

/**
 * Binding of account_frag_store_exponent, the store index: the score dial, its tip, the list of
 * index items, and the two rule texts whose clicks go to the account handler. The fields carry the
 * names that StoreExponentFragment and the binding read.
 */
public abstract class AccountFragStoreExponentBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout scoreLayout;

  /**
   * A DashboardView, the app's own dial widget, so the score is shown through that widget's own
   * methods.
   */
  @NonNull
  public final DashboardView scoreView;

  @NonNull
  public final ImageView headerImage;

  /**
   * Typed as plain View. Any height change is made through its layout params.
   */
  @NonNull
  public final View statusHeight;

  /**
   * Has no adapter from this class; the index items appear only once the screen attaches one.
   */
  @NonNull
  public final RecyclerView rvExponent;

  @NonNull
  public final TextView tvExponentTitle;

  @NonNull
  public final TextView tvScoreTip;

  @NonNull
  public final TextView setExponentTvView;

  @NonNull
  public final TextView rechargeTvView;

  @NonNull
  public final View exponentDivider;

  /**
   * The handler that bound clicks go to. It is protected and set only through setAccount.
   */
  @Bindable
  protected ClickHandler mAccount;

  /**
   * The view parameters follow the subclass's argument order. Swapping two TextViews still
   * compiles but moves texts between views.
   */
  public AccountFragStoreExponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout scoreLayout,
      DashboardView scoreView,
      ImageView headerImage,
      View statusHeight,
      RecyclerView rvExponent,
      TextView tvExponentTitle,
      TextView tvScoreTip,
      TextView setExponentTvView,
      TextView rechargeTvView,
      View exponentDivider) {
    // Passes the observed field count to ViewDataBinding before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.scoreLayout = scoreLayout;
    this.scoreView = scoreView;
    this.headerImage = headerImage;
    this.statusHeight = statusHeight;
    this.rvExponent = rvExponent;
    this.tvExponentTitle = tvExponentTitle;
    this.tvScoreTip = tvScoreTip;
    this.setExponentTvView = setExponentTvView;
    this.rechargeTvView = rechargeTvView;
    this.exponentDivider = exponentDivider;
  }

  public abstract void setAccount(@Nullable ClickHandler account);
}

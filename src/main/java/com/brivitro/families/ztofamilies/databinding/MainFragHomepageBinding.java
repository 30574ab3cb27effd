/*
 * Holds final, typed references to the homepage screen's views together with a bindable
 * ClickHandler, so fragment code can reach each widget without looking it up by id. A concrete
 * subclass such as MainFragHomepageBindingImpl resolves the views, passes them to the constructor
 * in a fixed positional order, and implements setClickHandler. That method stores the handler and
 * schedules a rebind, which attaches or clears click listeners. The view references never change
 * after construction. Only the handler can be replaced later.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.gongwen.marqueen.MarqueeView;
import com.brivitro.families.ztofamilies.view.PendingItemView;
import com.brivitro.families.ztofamilies.ClickHandler;

/**
 * Abstract because setVariable, executeBindings and setClickHandler are implemented in the
 * subclass; this type only declares the views and the handler slot.
 */
public abstract class MainFragHomepageBinding extends ViewDataBinding {
  /**
   * Written by setClickHandler and read by executeBindings in the subclass, which wraps it in one
   * listener shared by every clickable view; null means those views are left without a listener on
   * the next rebind.
   */
  @Bindable
  public ClickHandler mClickHandler;

  /**
   * Each view field is final and assigned exactly once in the constructor, so changing which
   * widget a field points to means changing the argument passed there.
   */
  @NonNull
  public final BGABanner bannerView;

  @NonNull
  public final View btnDivider1;

  @NonNull
  public final View btnDivider2;

  @NonNull
  public final View btnDivider3;

  @NonNull
  public final View btnDivider4;

  @NonNull
  public final View centerDiver;

  @NonNull
  public final FrameLayout flCarouse;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final PendingItemView itemCashbolis;

  @NonNull
  public final MarqueeView marqueeView;

  /**
   * pendingItem1 to pendingItem11 are declared in text order (1, 10, 11, 2, …, 9), and the
   * constructor takes them in that same order; a caller that passed them in numeric order would
   * attach views to the wrong fields without any compile error.
   */
  @NonNull
  public final PendingItemView pendingItem1;

  @NonNull
  public final PendingItemView pendingItem10;

  @NonNull
  public final PendingItemView pendingItem11;

  @NonNull
  public final PendingItemView pendingItem2;

  @NonNull
  public final PendingItemView pendingItem3;

  @NonNull
  public final PendingItemView pendingItem4;

  @NonNull
  public final PendingItemView pendingItem5;

  @NonNull
  public final PendingItemView pendingItem6;

  @NonNull
  public final PendingItemView pendingItem7;

  @NonNull
  public final PendingItemView pendingItem8;

  @NonNull
  public final PendingItemView pendingItem9;

  @NonNull
  public final View straitDiver;

  @NonNull
  public final AppCompatTextView tvAbnormalReceive;

  @NonNull
  public final AppCompatTextView tvBuyAddedServcie;

  @NonNull
  public final AppCompatTextView tvBuyDaiJiShou;

  @NonNull
  public final AppCompatTextView tvBuyExpress;

  @NonNull
  public final AppCompatTextView tvBuyYouBianDan;

  @NonNull
  public final AppCompatTextView tvHomeKouKou;

  @NonNull
  public final AppCompatTextView tvHomeLocation;

  @NonNull
  public final AppCompatTextView tvLogisticQuey;

  @NonNull
  public final AppCompatTextView tvManualRegitser;

  @NonNull
  public final AppCompatTextView tvVcodeRegitser;

  @NonNull
  public final TableLayout tvlCarouseContainer;

  @NonNull
  public final Button tvRegisterQuick;

  @NonNull
  public final ConstraintLayout tvlScan;

  @NonNull
  public final TextView tvlegal;

  @NonNull
  public final View viewDivider2;

  @NonNull
  public final View viewDivider3;

  @NonNull
  public final AppCompatTextView viewText1;

  @NonNull
  public final AppCompatTextView viewText2;

  @NonNull
  public final AppCompatTextView viewText3;

  @NonNull
  public final AppCompatTextView viewText4;

  @NonNull
  public final AppCompatTextView viewText5;

  @NonNull
  public final TextView viewTextLook;

  /**
   * View9 and View10 keep their capitalised names and are the last two constructor arguments.
   */
  @NonNull
  public final View View9;

  @NonNull
  public final View View10;

  /**
   * Takes every view positionally. Because many parameters share a type (View, AppCompatTextView,
   * PendingItemView), the compiler cannot catch two swapped arguments, so this parameter list and
   * the subclass's super call must change together. For example, the subclass passes bindings[51]
   * first, so it becomes bannerView.
   */
  public MainFragHomepageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BGABanner bannerView, View btnDivider1, View btnDivider2, View btnDivider3, View btnDivider4,
      View centerDiver, FrameLayout flCarouse, Guideline homeIgLeft, Guideline homeIgRight,
      ImageView ivLocation, ImageView ivReport, ImageView ivScan, PendingItemView itemCashbolis,
      MarqueeView marqueeView, PendingItemView pendingItem1, PendingItemView pendingItem10,
      PendingItemView pendingItem11, PendingItemView pendingItem2,
      PendingItemView pendingItem3, PendingItemView pendingItem4, PendingItemView pendingItem5,
      PendingItemView pendingItem6, PendingItemView pendingItem7, PendingItemView pendingItem8,
      PendingItemView pendingItem9, View straitDiver, AppCompatTextView tvAbnormalReceive,
      AppCompatTextView tvBuyAddedServcie, AppCompatTextView tvBuyDaiJiShou,
      AppCompatTextView tvBuyExpress, AppCompatTextView tvBuyYouBianDan,
      AppCompatTextView tvHomeKouKou, AppCompatTextView tvHomeLocation,
      AppCompatTextView tvLogisticQuey, AppCompatTextView tvManualRegitser,
      AppCompatTextView tvVcodeRegitser, TableLayout tvlButtonContainer,
      TableLayout tvlCarouseContainer, Button tvRegisterQuick, ConstraintLayout tvlScan,
      TextView tvlegal, Toolbar homeToolbar, View viewDivider2, View viewDivider3,
      AppCompatTextView viewText1, AppCompatTextView viewText2, AppCompatTextView viewText3,
      AppCompatTextView skippedTextView, AppCompatTextView viewText4, AppCompatTextView viewText5,
      TextView viewTextLook, View View9, View View10) {
    // _localFieldCount tells ViewDataBinding how many observable fields to watch;
    // MainFragHomepageBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.btnDivider1 = btnDivider1;
    this.btnDivider2 = btnDivider2;
    this.btnDivider3 = btnDivider3;
    this.btnDivider4 = btnDivider4;
    this.centerDiver = centerDiver;
    this.flCarouse = flCarouse;
    this.ivLocation = ivLocation;
    this.ivReport = ivReport;
    this.ivScan = ivScan;
    this.itemCashbolis = itemCashbolis;
    this.marqueeView = marqueeView;
    this.pendingItem1 = pendingItem1;
    this.pendingItem10 = pendingItem10;
    this.pendingItem11 = pendingItem11;
    this.pendingItem2 = pendingItem2;
    this.pendingItem3 = pendingItem3;
    this.pendingItem4 = pendingItem4;
    this.pendingItem5 = pendingItem5;
    this.pendingItem6 = pendingItem6;
    this.pendingItem7 = pendingItem7;
    this.pendingItem8 = pendingItem8;
    this.pendingItem9 = pendingItem9;
    this.straitDiver = straitDiver;
    this.tvAbnormalReceive = tvAbnormalReceive;
    this.tvBuyAddedServcie = tvBuyAddedServcie;
    this.tvBuyDaiJiShou = tvBuyDaiJiShou;
    this.tvBuyExpress = tvBuyExpress;
    this.tvBuyYouBianDan = tvBuyYouBianDan;
    this.tvHomeKouKou = tvHomeKouKou;
    this.tvHomeLocation = tvHomeLocation;
    this.tvLogisticQuey = tvLogisticQuey;
    this.tvManualRegitser = tvManualRegitser;
    this.tvVcodeRegitser = tvVcodeRegitser;
    this.tvlCarouseContainer = tvlCarouseContainer;
    this.tvRegisterQuick = tvRegisterQuick;
    this.tvlScan = tvlScan;
    this.tvlegal = tvlegal;
    this.viewDivider2 = viewDivider2;
    this.viewDivider3 = viewDivider3;
    this.viewText1 = viewText1;
    this.viewText2 = viewText2;
    this.viewText3 = viewText3;
    this.viewText4 = viewText4;
    this.viewText5 = viewText5;
    this.viewTextLook = viewTextLook;
    this.View9 = View9;
    this.View10 = View10;
  }

  /**
   * Implementations store the handler and request a rebind. Passing null leaves the clickable
   * views with a null listener after the next executeBindings pass.
   */
  public abstract void setClickHandler(@Nullable ClickHandler clickHandler);
}

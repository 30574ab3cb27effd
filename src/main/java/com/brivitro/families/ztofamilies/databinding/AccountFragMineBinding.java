/*
 * Holds final references to the views of an account screen, plus a bindable ClickHandler that the
 * concrete subclass attaches to many of those views as their click target. A subclass finds the
 * views, casts them and passes them by position to the single constructor, which stores them once;
 * the references never change afterwards. Callers set the handler through setViewModel, whose
 * implementation records the change and schedules a rebind. The views therefore pick up the new
 * listener at the next binding pass, not at the moment of the call.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivitro.componentlib.widget.SettingActionTab;
import com.brivitro.families.ztofamilies.ClickHandler;

/**
 * Abstract so that only a subclass that knows the layout's slot numbers can build it; code that
 * uses the screen reads views through these fields.
 */
public abstract class AccountFragMineBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout userInfoLayout;

  @NonNull
  public final FrameLayout avatarContainer;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final TextView balanceText;

  /**
   * These thirteen tabs, walletTab through logoutTab, all receive the same click listener in
   * AccountFragMineBindingImpl, so a ClickHandler has to tell them apart by the View it is given.
   */
  @NonNull
  public final SettingActionTab walletTab;

  @NonNull
  public final SettingActionTab couponTab;

  @NonNull
  public final SettingActionTab orderTab;

  @NonNull
  public final SettingActionTab addressTab;

  @NonNull
  public final SettingActionTab invoiceTab;

  @NonNull
  public final SettingActionTab servicesTab;

  @NonNull
  public final SettingActionTab inviteTab;

  @NonNull
  public final SettingActionTab feedbackTab;

  @NonNull
  public final SettingActionTab aboutTab;

  @NonNull
  public final SettingActionTab helpTab;

  @NonNull
  public final SettingActionTab privacyTab;

  @NonNull
  public final SettingActionTab settingsTab;

  @NonNull
  public final SettingActionTab logoutTab;

  @NonNull
  public final View walletDivider;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final View logoutDivider;

  @NonNull
  public final TextView memberTagText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final AppCompatTextView versionText;

  @NonNull
  public final AppCompatTextView duplicateText;

  /**
   * Unlike the tabs above, tabRealName, versionTab and approveStatusTab get no click listener from
   * this binding's subclass.
   */
  @NonNull
  public final SettingActionTab tabRealName;

  @NonNull
  public final SettingActionTab versionTab;

  @NonNull
  public final SettingActionTab approveStatusTab;

  @NonNull
  public final TextView tvServicePhone;

  @NonNull
  public final TextView tvDepotName;

  @NonNull
  public final TextView tvDepotCode;

  @NonNull
  public final View partnerEntry;

  @NonNull
  public final View limitedModeEntry;

  @NonNull
  public final View managerEntry;

  @NonNull
  public final View managerDivider;

  @NonNull
  public final View storeManageEntry;

  @NonNull
  public final View storeHeader;

  @NonNull
  public final FrameLayout floatingContainer;

  /**
   * Stays null until setViewModel is called; while it is null the subclass passes a null listener
   * to every view it wires, so clicks on them do nothing.
   */
  @Bindable
  public ClickHandler mViewModel;

  /**
   * Arguments are matched purely by position, so the subclass must supply its casts in exactly
   * this order; swapping two views of the same type would still compile and would store the wrong
   * view in each field.
   */
  public AccountFragMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout userInfoLayout, FrameLayout avatarContainer, ImageView avatarBorder,
      ImageView avatarImage, ImageView badgeImage, View headerDivider, TextView nameText,
      TextView phoneText, SettingActionTab walletTab, SettingActionTab couponTab,
      SettingActionTab orderTab, SettingActionTab addressTab, SettingActionTab invoiceTab,
      SettingActionTab servicesTab, SettingActionTab inviteTab, SettingActionTab feedbackTab,
      SettingActionTab aboutTab, SettingActionTab helpTab, SettingActionTab privacyTab,
      SettingActionTab settingsTab, SettingActionTab logoutTab, NestedScrollView scrollView,
      TextView balanceText, View walletDivider, SwipeRefreshLayout refreshLayout,
      TextView statusText, View logoutDivider, TextView memberTagText, TextView levelText,
      TextView phoneHintText, AppCompatTextView versionText, AppCompatTextView duplicateText,
      SettingActionTab tabRealName, SettingActionTab versionTab, SettingActionTab approveStatusTab,
      TextView tvServicePhone, TextView tvDepotName, TextView tvDepotCode, View partnerEntry,
      View limitedModeEntry, View managerEntry, View managerDivider, View storeManageEntry,
      View storeHeader, FrameLayout floatingContainer) {
    // The base class gets the binding component, the root view and the count of observed local
    // fields, which the subclass passes as 0 because it observes none.
    super(_bindingComponent, _root, _localFieldCount);
    this.userInfoLayout = userInfoLayout;
    this.avatarContainer = avatarContainer;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.headerDivider = headerDivider;
    this.balanceText = balanceText;
    this.walletTab = walletTab;
    this.couponTab = couponTab;
    this.orderTab = orderTab;
    this.addressTab = addressTab;
    this.invoiceTab = invoiceTab;
    this.servicesTab = servicesTab;
    this.inviteTab = inviteTab;
    this.feedbackTab = feedbackTab;
    this.aboutTab = aboutTab;
    this.helpTab = helpTab;
    this.privacyTab = privacyTab;
    this.settingsTab = settingsTab;
    this.logoutTab = logoutTab;
    this.walletDivider = walletDivider;
    this.refreshLayout = refreshLayout;
    this.statusText = statusText;
    this.logoutDivider = logoutDivider;
    this.memberTagText = memberTagText;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.levelText = levelText;
    this.versionText = versionText;
    this.duplicateText = duplicateText;
    this.tabRealName = tabRealName;
    this.versionTab = versionTab;
    this.approveStatusTab = approveStatusTab;
    this.tvServicePhone = tvServicePhone;
    this.tvDepotName = tvDepotName;
    this.tvDepotCode = tvDepotCode;
    this.partnerEntry = partnerEntry;
    this.limitedModeEntry = limitedModeEntry;
    this.managerEntry = managerEntry;
    this.managerDivider = managerDivider;
    this.storeManageEntry = storeManageEntry;
    this.storeHeader = storeHeader;
    this.floatingContainer = floatingContainer;
  }

  /**
   * The subclass stores the handler, sets its dirty bit and requests a rebind; passing null
   * detaches the click listener from every wired view at the next pass.
   */
  public abstract void setViewModel(@Nullable ClickHandler viewModel);
}

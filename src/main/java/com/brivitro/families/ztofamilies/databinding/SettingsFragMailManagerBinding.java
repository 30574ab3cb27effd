/*
 * Declares the typed handles for a mail manager settings layout. The layout has header, content
 * and footer views, an avatar image, a switch, a tab strip, text views and a pager. It also has
 * two bindable variables, a SendSettingResult and a ClickHandler. A concrete subclass resolves the
 * views and implements both setters, which mark the matching data dirty for the next binding pass.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.brivitro.families.ztofamilies.ClickHandler;
import com.brivitro.marketdomin.entity.result.setting.SendSettingResult;

public abstract class SettingsFragMailManagerBinding extends ViewDataBinding {
  @NonNull
  public final View openHeader;

  @NonNull
  public final View closedTip;

  @NonNull
  public final View openContent;

  @NonNull
  public final View openFooter;

  @NonNull
  public final SimpleDraweeView avatarImage;

  @NonNull
  public final View separatorView;

  @NonNull
  public final SwitchCompat switchOpen;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Data whose uniqueCode is applied to the avatar view during binding.
   */
  @Bindable
  public SendSettingResult mSendSettingResult;

  @Bindable
  public ClickHandler mViewModel;

  /**
   * Fields are assigned from parameters by position, not by name: tabLayout comes from button5,
   * subtitleText from textView3 and actionText from textView4. Callers must therefore pass the
   * views in exactly this order.
   */
  public SettingsFragMailManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View actionTextLowercase, View actionTextUppercase,
      View actionTextUppercaseAvatarImage, View actionTextUppercaseTabLayout,
      SimpleDraweeView avatarImage, View separatorView, SwitchCompat enableSwitch,
      TabLayout button5, AppCompatTextView contentText, TextView subtitleText, TextView titleText,
      TextView textView3, AppCompatTextView textView4, ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.openHeader = actionTextLowercase;
    this.closedTip = actionTextUppercase;
    this.openContent = actionTextUppercaseAvatarImage;
    this.openFooter = actionTextUppercaseTabLayout;
    this.avatarImage = avatarImage;
    this.separatorView = separatorView;
    this.switchOpen = enableSwitch;
    this.tabLayout = button5;
    this.titleText = titleText;
    this.subtitleText = textView3;
    this.actionText = textView4;
    this.viewPager = pager;
  }

  public abstract void setSendSettingResult(@Nullable SendSettingResult sendSettingResult);

  /**
   * Sets the handler that becomes the click listener of actionText on the next pass.
   */
  public abstract void setViewModel(@Nullable ClickHandler viewModel);
}

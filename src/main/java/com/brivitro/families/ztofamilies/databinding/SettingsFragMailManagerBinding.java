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

/**
 * Views for the mail manager screen plus two variables: a SendSettingResult and a click handler.
 */
public abstract class SettingsFragMailManagerBinding extends ViewDataBinding {
  @NonNull
  public final View headerView;

  @NonNull
  public final View itemRow;

  @NonNull
  public final View sectionView;

  @NonNull
  public final View footerView;

  @NonNull
  public final SimpleDraweeView avatarImage;

  @NonNull
  public final View separatorView;

  @NonNull
  public final SwitchCompat enableSwitch;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final ViewPager pager;

  /**
   * Source of the unique code shown on screen. While null, the bound text is null.
   */
  @Bindable
  public SendSettingResult mSendSettingResult;

  @Bindable
  public ClickHandler mViewModel;

  /**
   * Fields are assigned by position, not by parameter name. For example, button5 becomes
   * tabLayout, textView3 subtitleText and textView4 actionText.
   */
  public SettingsFragMailManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View actionTextLowercase, View actionTextUppercase,
      View actionTextUppercaseAvatarImage, View actionTextUppercaseTabLayout,
      SimpleDraweeView avatarImage, View separatorView, SwitchCompat enableSwitch,
      TabLayout button5, AppCompatTextView contentText, TextView subtitleText, TextView titleText,
      TextView textView3, AppCompatTextView textView4, ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = actionTextLowercase;
    this.itemRow = actionTextUppercase;
    this.sectionView = actionTextUppercaseAvatarImage;
    this.footerView = actionTextUppercaseTabLayout;
    this.avatarImage = avatarImage;
    this.separatorView = separatorView;
    this.enableSwitch = enableSwitch;
    this.tabLayout = button5;
    this.titleText = titleText;
    this.subtitleText = textView3;
    this.actionText = textView4;
    this.pager = pager;
  }

  public abstract void setSendSettingResult(@Nullable SendSettingResult sendSettingResult);

  public abstract void setViewModel(@Nullable ClickHandler viewModel);
}

package com.brivitro.families.ztofamilies.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_inbound_preferences, the inbound preferences screen: its rows (the SMS
 * settings e, whose message says how notices go out, the lading code mode c, the rows b, d, f and g
 * that tablets hide) and the SMS template text a.
 */
public abstract class ActivityInboundPreferencesBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.TextView tvToolbarRight;

  @NonNull
  public final com.brivitro.componentlib.widget.SettingActionTab e;

  @NonNull
  public final com.brivitro.componentlib.widget.SettingActionTab c;

  @NonNull
  public final com.brivitro.componentlib.widget.SettingActionTab b;

  @NonNull
  public final com.brivitro.componentlib.widget.SettingActionTab d;

  @NonNull
  public final com.brivitro.componentlib.widget.SettingActionTab tvHomeDelivery;

  @NonNull
  public final android.widget.LinearLayout llPrintSettings;

  @NonNull
  public final android.widget.TextView printSettingsTitle;

  @NonNull
  public final android.widget.RelativeLayout reSmsTemplate;

  @NonNull
  public final android.widget.TextView a;

  @NonNull
  public final com.brivitro.componentlib.widget.SettingActionTab f;

  @NonNull
  public final com.brivitro.componentlib.widget.SettingActionTab tvDiscern;

  @NonNull
  public final com.brivitro.componentlib.widget.SettingActionTab tvQuickSave;

  @NonNull
  public final com.brivitro.componentlib.widget.SettingActionTab g;

  protected ActivityInboundPreferencesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.Toolbar toolbar,
      android.widget.TextView tvToolbarRight,
      com.brivitro.componentlib.widget.SettingActionTab e,
      com.brivitro.componentlib.widget.SettingActionTab c,
      com.brivitro.componentlib.widget.SettingActionTab b,
      com.brivitro.componentlib.widget.SettingActionTab d,
      com.brivitro.componentlib.widget.SettingActionTab tvHomeDelivery,
      android.widget.LinearLayout llPrintSettings,
      android.widget.TextView printSettingsTitle,
      android.widget.RelativeLayout reSmsTemplate,
      android.widget.TextView a,
      com.brivitro.componentlib.widget.SettingActionTab f,
      com.brivitro.componentlib.widget.SettingActionTab tvDiscern,
      com.brivitro.componentlib.widget.SettingActionTab tvQuickSave,
      com.brivitro.componentlib.widget.SettingActionTab g) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.tvToolbarRight = tvToolbarRight;
    this.e = e;
    this.c = c;
    this.b = b;
    this.d = d;
    this.tvHomeDelivery = tvHomeDelivery;
    this.llPrintSettings = llPrintSettings;
    this.printSettingsTitle = printSettingsTitle;
    this.reSmsTemplate = reSmsTemplate;
    this.a = a;
    this.f = f;
    this.tvDiscern = tvDiscern;
    this.tvQuickSave = tvQuickSave;
    this.g = g;
  }
}

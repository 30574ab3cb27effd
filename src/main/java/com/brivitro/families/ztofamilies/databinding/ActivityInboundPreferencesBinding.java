/*
 * Abstract binding that exposes fifteen views of the inbound preferences layout as final fields,
 * which the constructor sets once from the arguments a generated subclass passes. It declares no
 * bindable variables and no setters, so a binding pass has nothing to apply to these views.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_inbound_preferences, the inbound preferences screen: its rows (the SMS
 * settings, whose message says how notices go out, the lading code mode, the rows that tablets
 * hide) and the SMS template text.
 */
public abstract class ActivityInboundPreferencesBinding extends ViewDataBinding {
  /**
   * Comes from slot 1 of the subclass's array, and tvToolbarRight from slot 2.
   */
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.TextView tvToolbarRight;

  /**
   * tvSmsSetting to tvHomeDelivery come from slots 4 to 8 of the subclass's bindings array, and
   * tvBusiness to tvQuickLight from slots 13 to 16.
   */
  @NonNull
  public final com.brivitro.componentlib.widget.SettingActionTab tvSmsSetting;

  @NonNull
  public final com.brivitro.componentlib.widget.SettingActionTab tvLadingCodeMode;

  @NonNull
  public final com.brivitro.componentlib.widget.SettingActionTab tvCloudRecording;

  @NonNull
  public final com.brivitro.componentlib.widget.SettingActionTab tvContractLmr;

  @NonNull
  public final com.brivitro.componentlib.widget.SettingActionTab tvHomeDelivery;

  /**
   * llPrintSettings, printSettingsTitle, reSmsTemplate and smsTemplateBody come from slots 9 to
   * 12.
   */
  @NonNull
  public final android.widget.LinearLayout llPrintSettings;

  @NonNull
  public final android.widget.TextView printSettingsTitle;

  @NonNull
  public final android.widget.RelativeLayout reSmsTemplate;

  @NonNull
  public final android.widget.TextView smsTemplateBody;

  @NonNull
  public final com.brivitro.componentlib.widget.SettingActionTab tvBusiness;

  @NonNull
  public final com.brivitro.componentlib.widget.SettingActionTab tvDiscern;

  @NonNull
  public final com.brivitro.componentlib.widget.SettingActionTab tvQuickSave;

  @NonNull
  public final com.brivitro.componentlib.widget.SettingActionTab tvQuickLight;

  /**
   * Arguments are positional and nine of them share the SettingActionTab type, so swapping two of
   * them in the subclass call compiles yet binds each field to the wrong row. The order here must
   * match the order of the casts in the subclass.
   */
  protected ActivityInboundPreferencesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.Toolbar toolbar,
      android.widget.TextView tvToolbarRight,
      com.brivitro.componentlib.widget.SettingActionTab tvSmsSetting,
      com.brivitro.componentlib.widget.SettingActionTab tvLadingCodeMode,
      com.brivitro.componentlib.widget.SettingActionTab tvCloudRecording,
      com.brivitro.componentlib.widget.SettingActionTab tvContractLmr,
      com.brivitro.componentlib.widget.SettingActionTab tvHomeDelivery,
      android.widget.LinearLayout llPrintSettings,
      android.widget.TextView printSettingsTitle,
      android.widget.RelativeLayout reSmsTemplate,
      android.widget.TextView smsTemplateBody,
      com.brivitro.componentlib.widget.SettingActionTab tvBusiness,
      com.brivitro.componentlib.widget.SettingActionTab tvDiscern,
      com.brivitro.componentlib.widget.SettingActionTab tvQuickSave,
      com.brivitro.componentlib.widget.SettingActionTab tvQuickLight) {
    // The subclass passes 0 for the local field count because it observes no objects.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.tvToolbarRight = tvToolbarRight;
    this.tvSmsSetting = tvSmsSetting;
    this.tvLadingCodeMode = tvLadingCodeMode;
    this.tvCloudRecording = tvCloudRecording;
    this.tvContractLmr = tvContractLmr;
    this.tvHomeDelivery = tvHomeDelivery;
    this.llPrintSettings = llPrintSettings;
    this.printSettingsTitle = printSettingsTitle;
    this.reSmsTemplate = reSmsTemplate;
    this.smsTemplateBody = smsTemplateBody;
    this.tvBusiness = tvBusiness;
    this.tvDiscern = tvDiscern;
    this.tvQuickSave = tvQuickSave;
    this.tvQuickLight = tvQuickLight;
  }
}

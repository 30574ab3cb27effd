/*
 * Declares the fields for a settings layout of setting tabs, divider views and a version text
 * view, plus a bindable click handler applied by a concrete subclass. The constructor stores the
 * positional views under numbered names such as divider1 and settingTab1, then again under a
 * second set of names. Pairs such as settingTab2 and smsSwitch therefore refer to the same object.
 * Four further fields are looked up by id from the root.
 */
package com.brivitro.families.ztofamilies;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivitro.componentlib.widget.SettingActionTab;

public abstract class SmsSetting extends ViewDataBinding {
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final SettingActionTab settingTab1;

  @NonNull
  public final SettingActionTab settingTab2;

  @NonNull
  public final SettingActionTab settingTab3;

  @NonNull
  public final SettingActionTab settingTab4;

  @NonNull
  public final SettingActionTab settingTab5;

  @NonNull
  public final SettingActionTab settingTab6;

  @NonNull
  public final TextView versionText;

  // The views that the SMS setting screen reads by name.
  @NonNull
  public final SettingActionTab smsSwitch;
  @NonNull
  public final SettingActionTab manualSendSwitch;
  @NonNull
  public final SettingActionTab ocrSwitch;
  @NonNull
  public final SettingActionTab localSwitch;
  @NonNull
  public final SettingActionTab directFillSwitch;
  @NonNull
  public final SettingActionTab quickFillSwitch;
  @NonNull
  public final TextView manualDescription;
  @NonNull
  public final View extraLayout;
  @NonNull
  public final View extraTitle;
  @NonNull
  public final View extraDivider;
  @NonNull
  public final View extraTip;

  @Bindable
  public ClickHandler mViewModel;

  public SmsSetting(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout store, ConstraintLayout qrCode, ConstraintLayout back,
      ConstraintLayout logo, View tab4Divider, View tab8Divider,
      View tab4Divider1, View tab8Divider1, View tab4Divider2,
      SettingActionTab tab2, SettingActionTab logoAppName, SettingActionTab scan, SettingActionTab mobile,
      SettingActionTab password, SettingActionTab logout, TextView logoVersionTv) {
    super(_bindingComponent, _root, _localFieldCount);
    // Parameters arrive in the subclass's slot order, so any change to this order must be matched
    // there.
    this.divider1 = tab4Divider;
    this.divider2 = tab8Divider;
    this.divider3 = tab4Divider1;
    this.divider4 = tab8Divider1;
    this.divider5 = tab4Divider2;
    this.settingTab1 = tab2;
    this.settingTab2 = logoAppName;
    this.settingTab3 = scan;
    this.settingTab4 = mobile;
    this.settingTab5 = password;
    this.settingTab6 = logout;
    this.versionText = logoVersionTv;
    // Each of these repeats an object stored above: smsSwitch is settingTab2, manualSendSwitch
    // settingTab3, ocrSwitch settingTab4, localSwitch settingTab5, manualDescription versionText
    // and extraDivider divider5. A change made through either name therefore affects one view.
    this.smsSwitch = logoAppName;
    this.manualSendSwitch = scan;
    this.ocrSwitch = mobile;
    this.localSwitch = password;
    this.manualDescription = logoVersionTv;
    this.extraLayout = back;
    this.extraDivider = tab4Divider2;
    // These four come from a findViewById search of the root's tree, not from the bindings array.
    this.directFillSwitch = _root.findViewById(R.id.directFillSwitch);
    this.quickFillSwitch = _root.findViewById(R.id.quickFillSwitch);
    this.extraTitle = _root.findViewById(R.id.extraTitle);
    this.extraTip = _root.findViewById(R.id.extraTip);
  }

  public abstract void setViewModel(@Nullable ClickHandler viewModel);
}

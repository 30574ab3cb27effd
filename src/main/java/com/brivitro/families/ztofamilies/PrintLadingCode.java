/*
 * Holds the views of a form: three edit texts, a switch, a setting tab, a divider, a hint text and
 * a submit button, plus a bindable ClickHandler. The constructor keeps eight of its view arguments
 * and drops the labels and containers. setViewModel is left abstract, so the subclass stores the
 * handler and schedules the rebind that attaches it to the clickable views.
 */
package com.brivitro.families.ztofamilies;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivitro.componentlib.widget.SettingActionTab;

public abstract class PrintLadingCode extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

  @NonNull
  public final SettingActionTab settingTab;

  @NonNull
  public final Switch switchView;

  @NonNull
  public final EditText firstEditText;

  @NonNull
  public final EditText secondEditText;

  @NonNull
  public final EditText thirdEditText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView hintTextView;

  /**
   * Written by the subclass's setViewModel and read during its binding pass to build the click
   * listener.
   */
  @Bindable
  public ClickHandler viewModel;

  /**
   * Arguments are matched only by position, so a subclass must pass them in exactly this order;
   * the labels, rows and containers are accepted but not kept.
   */
  public PrintLadingCode(Object bindingComponent, View root, int localFieldCount, Button submitButton, EditText firstEditText, EditText secondEditText, EditText thirdEditText, View divider, TextView switchLabel, LinearLayout firstRow, LinearLayout middleContainer, RelativeLayout switchContainer, SettingActionTab settingTab, Switch switchView, TextView firstLabel, TextView secondLabel, TextView thirdLabel, TextView hintTextView) {
    super(bindingComponent, root, localFieldCount);
    this.submitButton = submitButton;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.thirdEditText = thirdEditText;
    this.divider = divider;
    this.settingTab = settingTab;
    this.switchView = switchView;
    this.hintTextView = hintTextView;
  }

  public abstract void setViewModel(@Nullable ClickHandler viewModel);
}

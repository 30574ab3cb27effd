/*
 * Data binding base for a screen of six SettingActionTab rows under a title. It exposes the bound
 * views as final fields and holds two bindable variables, a title string and a DialogBinder. The
 * subclass implements the two setters and decides how each variable reaches the views. The
 * constructor takes every mapped view but keeps only those stored below.
 */
package com.brivitro.families.ztofamilies;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivitro.componentlib.widget.SettingActionTab;

public abstract class AboutUs extends ViewDataBinding {
  @NonNull
  public final View statusBar;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final SettingActionTab tabFirst;

  @NonNull
  public final SettingActionTab tabSecond;

  @NonNull
  public final SettingActionTab tabThird;

  @NonNull
  public final SettingActionTab tabFourth;

  @NonNull
  public final SettingActionTab tabFifth;

  @NonNull
  public final SettingActionTab tabSixth;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The title string, written through setText so the binding is marked dirty and rebinds.
   */
  @Bindable
  public String text;

  /**
   * Receives the click of every tab row through the subclass's listener. A null model leaves the
   * rows without a listener.
   */
  @Bindable
  public DialogBinder model;

  public AboutUs(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnTitleNav, View statusBar, LinearLayoutCompat container,
      LinearLayout innerContainer, SettingActionTab tabFirst, SettingActionTab tabSecond,
      SettingActionTab tabThird, SettingActionTab tabFourth, SettingActionTab tabFifth,
      SettingActionTab tabSixth, AppCompatTextView titleTitle, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBar = statusBar;
    this.container = container;
    this.tabFirst = tabFirst;
    this.tabSecond = tabSecond;
    this.tabThird = tabThird;
    this.tabFourth = tabFourth;
    this.tabFifth = tabFifth;
    this.tabSixth = tabSixth;
    this.titleText = titleText;
  }

  public abstract void setText(@Nullable String text);

  public abstract void setModel(@Nullable DialogBinder model);
}

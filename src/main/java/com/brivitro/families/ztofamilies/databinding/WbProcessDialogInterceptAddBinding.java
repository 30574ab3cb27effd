/*
 * Declares the views and the bindable click handler of the intercept-add dialog; a subclass fills
 * the fields through the constructor and implements setViewModel.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.brivitro.families.ztofamilies.ClickHandler;

public abstract class WbProcessDialogInterceptAddBinding extends ViewDataBinding {
  /**
   * Handler that the subclass wraps in its click listener; setViewModel writes it.
   */
  @Bindable
  public ClickHandler mViewModel;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final EditText firstEditText;

  @NonNull
  public final EditText secondEditText;

  @NonNull
  public final AppCompatImageView closeImage;

  /**
   * Ten views are passed in, but only five are kept in fields; the space, the three labels and the
   * TextView named reasonEditText are accepted but not stored.
   */
  public WbProcessDialogInterceptAddBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button firstButton, Button secondButton, EditText firstEditText,
      EditText secondEditText, AppCompatImageView closeImage, Space space, AppCompatTextView firstLabel,
      AppCompatTextView secondLabel, TextView reasonEditText, AppCompatTextView thirdLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.closeImage = closeImage;
  }

  /**
   * The implementation stores the handler, sets dirty bit 0x1 and requests a rebind.
   */
  public abstract void setViewModel(@Nullable ClickHandler viewModel);
}

/*
 * Declares the typed view handles and the bindable click-handler variable for a dialog layout. The
 * layout holds a submit button, an input field, a close icon, two text views and a divider. A
 * concrete subclass resolves the views from the inflated layout and passes them to this
 * constructor. It also implements setViewModel so that the handler reaches the views as their
 * click listener on the next binding pass.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivitro.families.ztofamilies.ClickHandler;

public abstract class SettingDialogBindingSiteSalesmanBinding extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final View dividerView;

  /**
   * Handler read during the binding pass; when it is null, a null click listener is installed on
   * the views.
   */
  @Bindable
  public ClickHandler mViewModel;

  public SettingDialogBindingSiteSalesmanBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button submitButton, EditText inputText, AppCompatImageView closeIcon,
      TextView labelText, TextView labelTextHint, TextView title, TextView confirmButton,
      TextView valueText, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.inputText = inputText;
    this.closeIcon = closeIcon;
    this.labelText = labelText;
    this.valueText = valueText;
    this.dividerView = dividerView;
  }

  /**
   * The implementation stores the handler, sets a dirty bit and requests a rebind rather than
   * touching the views directly.
   */
  public abstract void setViewModel(@Nullable ClickHandler viewModel);
}

package com.brivitro.families.ztofamilies;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of problem_exp_dialog_custom_reason, the dialog that edits a custom problem reason: the input in its container, the count of its characters, and the confirm and close views, which click through the click listener.
 */
public abstract class CustomReason extends ViewDataBinding {

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final TextView countView;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final ImageView labelClose;

  @Bindable
  protected DialogBinder mClickListener;

  public CustomReason(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container,
      EditText inputEdit,
      TextView countView,
      TextView confirmButton,
      ImageView labelClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.inputEdit = inputEdit;
    this.countView = countView;
    this.confirmButton = confirmButton;
    this.labelClose = labelClose;
  }

  public abstract void setClickListener(@Nullable DialogBinder clickListener);

}

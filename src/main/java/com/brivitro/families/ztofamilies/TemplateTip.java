package com.brivitro.families.ztofamilies;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of template_dialog_tip, the SMS template tip dialog: its message and the confirm and cancel views, which click through the view model.
 */
public abstract class TemplateTip extends ViewDataBinding {

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView confirmView;

  @NonNull
  public final TextView cancelView;

  @Bindable
  protected DialogBinder mViewModel;

  public TemplateTip(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageView,
      TextView confirmView,
      TextView cancelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageView = messageView;
    this.confirmView = confirmView;
    this.cancelView = cancelView;
  }

  public abstract void setViewModel(@Nullable DialogBinder viewModel);

}

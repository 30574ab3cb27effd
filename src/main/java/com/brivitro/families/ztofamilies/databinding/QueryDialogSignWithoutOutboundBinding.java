package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.brivitro.families.ztofamilies.ClickHandler;

/**
 * Binding of query_dialog_sign_without_outbound, the dialog that confirms signing a parcel that was not handed out: its warning, content and the cancel and confirm texts, which click through the click handler.
 */
public abstract class QueryDialogSignWithoutOutboundBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvWarning;

  @Bindable
  protected ClickHandler mClickHandler;

  public QueryDialogSignWithoutOutboundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel,
      TextView tvConfirm,
      TextView tvContent,
      TextView tvWarning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvWarning = tvWarning;
  }

  public abstract void setClickHandler(@Nullable ClickHandler clickHandler);

}

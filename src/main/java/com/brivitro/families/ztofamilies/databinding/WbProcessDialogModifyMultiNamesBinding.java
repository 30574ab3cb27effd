/*
 * Holds the dialog's eight views as final fields: one LinearLayoutCompat for the names and seven
 * TextViews, three of which get click listeners in WbProcessDialogModifyMultiNamesBindingImpl. It
 * also holds one protected bindable listener, which subclasses set through setOnViewClickListener.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.brivitro.families.ztofamilies.DialogBinder;

/**
 * Binding of wb_process_dialog_modify_multi_names, the dialog that edits the several recipient names of a waybill: sender, labels, the names list, the add-name view, and the add, cancel and confirm buttons, which click through the listener.
 */
public abstract class WbProcessDialogModifyMultiNamesBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvSenderName;

  @NonNull
  public final TextView tvPhoneLabel;

  @NonNull
  public final TextView tvNameLabel;

  @NonNull
  public final LinearLayoutCompat llRecipientNames;

  @NonNull
  public final TextView tvAddName;

  @NonNull
  public final TextView btnAddName;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  /**
   * A raw DialogBinder with no type argument; the Impl turns it into one click listener for
   * btnAddName, btnCancel and btnConfirm.
   */
  @Bindable
  protected DialogBinder mOnViewClickListener;

  /**
   * The seven TextView arguments bind by position, so a swapped pair compiles but lands under the
   * wrong field names.
   */
  public WbProcessDialogModifyMultiNamesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSenderName,
      TextView tvPhoneLabel,
      TextView tvNameLabel,
      LinearLayoutCompat llRecipientNames,
      TextView tvAddName,
      TextView btnAddName,
      TextView btnCancel,
      TextView btnConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSenderName = tvSenderName;
    this.tvPhoneLabel = tvPhoneLabel;
    this.tvNameLabel = tvNameLabel;
    this.llRecipientNames = llRecipientNames;
    this.tvAddName = tvAddName;
    this.btnAddName = btnAddName;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
  }

  /**
   * Null is allowed and, in the Impl, clears the three button listeners on the next pass.
   */
  public abstract void setOnViewClickListener(@Nullable DialogBinder onViewClickListener);

}

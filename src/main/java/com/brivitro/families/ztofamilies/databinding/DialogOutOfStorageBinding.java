/*
 * Exposes the eight views of the out of storage dialog, among them a reason editor and a
 * LinearLayout, plus a protected ClickHandler variable set through setModel. The fields are filled
 * once by the constructor. Applying the model to the views is left to the subclass that implements
 * setModel.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivitro.families.ztofamilies.ClickHandler;

/**
 * Binding of dialog_out_of_storage, the out of storage dialog: its texts, the reason field and
 * the cancel and confirm buttons that the model's click handler serves.
 */
public abstract class DialogOutOfStorageBinding extends ViewDataBinding {

  @NonNull
  public final TextView mCancelButton;

  @NonNull
  public final TextView mConfirmButton;

  @NonNull
  public final EditText mReasonEdit;

  @NonNull
  public final LinearLayout mReason;

  @NonNull
  public final TextView mTitle;

  @NonNull
  public final TextView mLabel;

  @NonNull
  public final TextView mMessage;

  @NonNull
  public final TextView mTip;

  /**
   * Protected, so outside code reaches it only through setModel.
   */
  @Bindable
  protected ClickHandler model;

  /**
   * Views arrive in field order; mReasonEdit and mReason are separate parameters, the editor and a
   * LinearLayout.
   */
  public DialogOutOfStorageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mCancelButton,
      TextView mConfirmButton,
      EditText mReasonEdit,
      LinearLayout mReason,
      TextView mTitle,
      TextView mLabel,
      TextView mMessage,
      TextView mTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mCancelButton = mCancelButton;
    this.mConfirmButton = mConfirmButton;
    this.mReasonEdit = mReasonEdit;
    this.mReason = mReason;
    this.mTitle = mTitle;
    this.mLabel = mLabel;
    this.mMessage = mMessage;
    this.mTip = mTip;
  }

  public abstract void setModel(@Nullable ClickHandler model);
}

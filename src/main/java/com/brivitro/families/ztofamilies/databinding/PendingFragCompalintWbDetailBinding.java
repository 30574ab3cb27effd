/*
 * Declares the view fields and bindable variables for the waybill complaint detail layout, while
 * the generated subclass fills every field from the inflated layout and implements the three
 * setters. When an item is set, the next rebind copies its source, bill code, type, content and
 * creation time into the matching text views. When a listener is set, one shared click listener
 * goes onto the two phone views, the process view, the transfer view and the commit view. The view
 * fields are final and assigned once in the constructor, so a view cannot be swapped after
 * creation.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of pending_frag_compalint_wb_detail, a complaint about a waybill: its source, countdown,
 * message and the handling text; the phone, transfer, commit and help views click through the listener.
 */
public abstract class PendingFragCompalintWbDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView complaintSource;

  @NonNull
  public final android.widget.TextView billCode;

  @NonNull
  public final android.widget.TextView complainType;

  @NonNull
  public final android.widget.TextView complainContent;

  @NonNull
  public final android.widget.TextView createdTime;

  @NonNull
  public final android.widget.TextView countdown;

  @NonNull
  public final android.widget.TextView phoneReceive;

  @NonNull
  public final android.widget.TextView phoneSend;

  @NonNull
  public final android.widget.TextView howToProcess;

  @NonNull
  public final android.widget.TextView message;

  @NonNull
  public final android.widget.EditText edit;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView editIcon;

  @NonNull
  public final android.widget.TextView wordCount;

  @NonNull
  public final android.widget.TextView tranfer;

  @NonNull
  public final android.widget.TextView commitProcessResult;

  /**
   * Stored by setListener; on each rebind the subclass wraps it in one reused click listener and
   * gives that same object to all five clickable views.
   */
  @Bindable
  protected com.brivitro.families.ztofamilies.DialogBinder mListener;

  @Bindable
  protected java.lang.String mUrl;

  /**
   * A null item is allowed: each of the five item texts is then set to null rather than skipped.
   */
  @Bindable
  protected com.brivitro.marketdomin.entity.result.pending.ComplaintWbItemBean mItem;

  /**
   * Views arrive in the order the subclass casts them out of its bindings array, slots 1 to 15;
   * reordering either side pairs fields with the wrong views or fails a cast.
   */
  protected PendingFragCompalintWbDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView complaintSource,
      android.widget.TextView billCode,
      android.widget.TextView complainType,
      android.widget.TextView complainContent,
      android.widget.TextView createdTime,
      android.widget.TextView countdown,
      android.widget.TextView phoneReceive,
      android.widget.TextView phoneSend,
      android.widget.TextView howToProcess,
      android.widget.TextView message,
      android.widget.EditText edit,
      androidx.appcompat.widget.AppCompatImageView editIcon,
      android.widget.TextView wordCount,
      android.widget.TextView tranfer,
      android.widget.TextView commitProcessResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.complaintSource = complaintSource;
    this.billCode = billCode;
    this.complainType = complainType;
    this.complainContent = complainContent;
    this.createdTime = createdTime;
    this.countdown = countdown;
    this.phoneReceive = phoneReceive;
    this.phoneSend = phoneSend;
    this.howToProcess = howToProcess;
    this.message = message;
    this.edit = edit;
    this.editIcon = editIcon;
    this.wordCount = wordCount;
    this.tranfer = tranfer;
    this.commitProcessResult = commitProcessResult;
  }

  /**
   * Each setter only records a dirty bit and schedules a rebind, so the views change on the next
   * executeBindings pass, not inside the call.
   */
  public abstract void setListener(@Nullable com.brivitro.families.ztofamilies.DialogBinder listener);

  public abstract void setUrl(@Nullable java.lang.String url);

  public abstract void setItem(@Nullable com.brivitro.marketdomin.entity.result.pending.ComplaintWbItemBean item);
}

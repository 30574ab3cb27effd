/*
 * Declares the views and the click-handler variable for the salesman QR screen, and leaves binding
 * the handler to the concrete subclass below. Most view fields arrive as constructor arguments
 * that the subclass has already pulled out of its bindings array. Eleven step-related fields are
 * instead looked up by id under the root during construction. setAccount is the single abstract
 * hook: the subclass stores the handler, raises a dirty bit and requests a rebind, and on that
 * pass the handler ends up on btnShare.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivitro.families.ztofamilies.ClickHandler;

public abstract class AccountFragSalesmanShowQrBinding extends ViewDataBinding {
  /**
   * Handler that setAccount writes; the subclass reads it in executeBindings and wires it to
   * btnShare as the click target.
   */
  @Bindable
  public ClickHandler mAccount;

  @NonNull
  public final View bgTop;

  @NonNull
  public final View blueView;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final View divider;

  @NonNull
  public final View line;

  @NonNull
  public final View lineTwo;

  @NonNull
  public final AppCompatImageView photoView;

  @NonNull
  public final AppCompatImageView qrImg;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewTransparent;


  /** The views that SalesmanShowQrFragment reads, found by their ids. */
  public final android.widget.TextView qrStepTitle;

  public final android.widget.TextView qrStepLabel;

  public final android.widget.TextView qrStepDesc;

  /**
   * Assigned through findViewById's generic return, so if the view with this id is not an
   * AppCompatImageView, construction fails with ClassCastException.
   */
  public final androidx.appcompat.widget.AppCompatImageView imgDepotQr;

  public final android.widget.TextView qrStepTip;

  public final android.widget.TextView downloadStepTitle;

  public final android.widget.TextView downloadStepLabel;

  public final android.widget.TextView downloadStepDesc;

  public final androidx.appcompat.widget.AppCompatImageView imgDownloadQr;

  public final android.widget.TextView downloadStepTip;

  public final android.widget.TextView btnStep;

  /**
   * Arguments must arrive in exactly this order, because the subclass casts its bindings slots
   * positionally into them. Swapping two same-typed View arguments would still compile but would
   * bind the wrong views.
   */
  public AccountFragSalesmanShowQrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgTop, View blueView, Button btnShare, ConstraintLayout clFirst, View divider,
      View line, View lineTwo, AppCompatImageView photoView, AppCompatImageView qrImg,
      ScrollView scrollView, AppCompatTextView tvName, AppCompatTextView tvPhone, View viewDivider,
      View viewTransparent) {
    // The super call must come first in Java, and _localFieldCount is whatever the subclass
    // passes, which is 0 here.
    super(_bindingComponent, _root, _localFieldCount);
    // findViewById searches the whole tree under _root and returns null when no view has the id.
    // These fields therefore carry no @NonNull and may be null.
    this.qrStepTitle = _root.findViewById(com.brivitro.families.ztofamilies.R.id.qrStepTitle);
    this.qrStepLabel = _root.findViewById(com.brivitro.families.ztofamilies.R.id.qrStepLabel);
    this.qrStepDesc = _root.findViewById(com.brivitro.families.ztofamilies.R.id.qrStepDesc);
    this.imgDepotQr = _root.findViewById(com.brivitro.families.ztofamilies.R.id.imgDepotQr);
    this.qrStepTip = _root.findViewById(com.brivitro.families.ztofamilies.R.id.qrStepTip);
    this.downloadStepTitle = _root.findViewById(com.brivitro.families.ztofamilies.R.id.downloadStepTitle);
    this.downloadStepLabel = _root.findViewById(com.brivitro.families.ztofamilies.R.id.downloadStepLabel);
    this.downloadStepDesc = _root.findViewById(com.brivitro.families.ztofamilies.R.id.downloadStepDesc);
    this.imgDownloadQr = _root.findViewById(com.brivitro.families.ztofamilies.R.id.imgDownloadQr);
    this.downloadStepTip = _root.findViewById(com.brivitro.families.ztofamilies.R.id.downloadStepTip);
    this.btnStep = _root.findViewById(com.brivitro.families.ztofamilies.R.id.btnStep);
    // Views handed in are stored exactly as received, with no lookup.
    this.bgTop = bgTop;
    this.blueView = blueView;
    this.btnShare = btnShare;
    this.divider = divider;
    this.line = line;
    this.lineTwo = lineTwo;
    this.photoView = photoView;
    this.qrImg = qrImg;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.viewDivider = viewDivider;
    this.viewTransparent = viewTransparent;
  }

  /**
   * AccountFragSalesmanShowQrBindingImpl implements this: it stores the handler, sets dirty bit 0,
   * notifies property id 8 and requests a rebind.
   */
  public abstract void setAccount(@Nullable ClickHandler account);
}

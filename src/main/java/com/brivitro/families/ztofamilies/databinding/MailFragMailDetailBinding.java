/*
 * Holds the views of a mail order's detail screen, plus two bindable inputs: the order bean to
 * show and the click handler. The generated subclass supplies each view in the constructor's
 * parameter order and implements setHandler and setBean. Those setters decide when the views are
 * refreshed from the bean and when the buttons' clicks are routed to the handler. Fragment code
 * can also reach any view directly through the public final fields.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivitro.families.ztofamilies.ClickHandler;
import com.brivitro.marketdomin.entity.result.mail.MailInfoResultBean;

/**
 * Binding of mail_frag_mail_detail, a mail order's detail: its status, sender and receiver,
 * codes, goods, fee and weight, the mailer row, and the buttons that the order's print status
 * offers, whose clicks go to the handler. The fields carry the names that the binding and
 * MailDetailFragment read.
 */
public abstract class MailFragMailDetailBinding extends ViewDataBinding {

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final Button thirdButton;

  @NonNull
  public final CardView layoutMailer;

  /**
   * An image view, so it takes clicks like any view while offering no Button API.
   */
  @NonNull
  public final AppCompatImageView backView;

  @NonNull
  public final AppCompatImageView mailerArrow;

  @NonNull
  public final AppCompatImageView mailerIcon;

  /**
   * Typed plain View, like line and line1 below, so only View methods such as visibility and
   * background apply to it.
   */
  @NonNull
  public final View headerView;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  /**
   * The container of the three buttons, letting the whole row be shown or hidden at once.
   */
  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvMailer;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView statusDescText;

  @NonNull
  public final TextView sendAddressText;

  @NonNull
  public final TextView billCodeText;

  @NonNull
  public final TextView uniqueCodeText;

  @NonNull
  public final TextView typeText;

  /**
   * One of the order's text views, filled from the bean rather than set here.
   */
  @NonNull
  public final TextView failReasonText;

  @NonNull
  public final TextView itemsText;

  @NonNull
  public final TextView sendManText;

  @NonNull
  public final TextView orderCodeText;

  @NonNull
  public final TextView gmtCreatorText;

  @NonNull
  public final TextView sendManMobileText;

  @NonNull
  public final TextView userFeeText;

  @NonNull
  public final TextView recAddressText;

  @NonNull
  public final TextView recManText;

  @NonNull
  public final TextView recManMobileText;

  @NonNull
  public final TextView weightText;

  /**
   * Protected and written only through setHandler, so the subclass can mark it dirty and rebind
   * whenever it changes.
   */
  @Bindable
  protected ClickHandler mHandler;

  /**
   * Null is allowed, as setBean's annotation shows, so the views must tolerate having no order to
   * show.
   */
  @Bindable
  protected MailInfoResultBean mBean;

  /**
   * The parameter order is the contract with the generated subclass's super call. Many parameters
   * share the TextView type, so swapping two of them still compiles but shows each value in the
   * wrong view.
   */
  public MailFragMailDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button firstButton,
      Button secondButton,
      Button thirdButton,
      CardView layoutMailer,
      AppCompatImageView backView,
      AppCompatImageView mailerArrow,
      AppCompatImageView mailerIcon,
      View headerView,
      View line,
      View line1,
      LinearLayout buttonLayout,
      ScrollView scrollView,
      TextView tvMailer,
      TextView statusText,
      TextView statusDescText,
      TextView sendAddressText,
      TextView billCodeText,
      TextView uniqueCodeText,
      TextView typeText,
      TextView failReasonText,
      TextView itemsText,
      TextView sendManText,
      TextView orderCodeText,
      TextView gmtCreatorText,
      TextView sendManMobileText,
      TextView userFeeText,
      TextView recAddressText,
      TextView recManText,
      TextView recManMobileText,
      TextView weightText) {
    // The field count from the subclass passes straight to the library's base class; the fields
    // below are only stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.layoutMailer = layoutMailer;
    this.backView = backView;
    this.mailerArrow = mailerArrow;
    this.mailerIcon = mailerIcon;
    this.headerView = headerView;
    this.line = line;
    this.line1 = line1;
    this.buttonLayout = buttonLayout;
    this.scrollView = scrollView;
    this.tvMailer = tvMailer;
    this.statusText = statusText;
    this.statusDescText = statusDescText;
    this.sendAddressText = sendAddressText;
    this.billCodeText = billCodeText;
    this.uniqueCodeText = uniqueCodeText;
    this.typeText = typeText;
    this.failReasonText = failReasonText;
    this.itemsText = itemsText;
    this.sendManText = sendManText;
    this.orderCodeText = orderCodeText;
    this.gmtCreatorText = gmtCreatorText;
    this.sendManMobileText = sendManMobileText;
    this.userFeeText = userFeeText;
    this.recAddressText = recAddressText;
    this.recManText = recManText;
    this.recManMobileText = recManMobileText;
    this.weightText = weightText;
  }

  /**
   * The handler receives the clicks of the buttons and the other clickable views, which the
   * subclass wires in its bindings.
   */
  public abstract void setHandler(@Nullable ClickHandler handler);

  /**
   * Setting the bean is the only way the order's values reach the text views through this binding.
   */
  public abstract void setBean(@Nullable MailInfoResultBean bean);
}

/*
 * Declares the handles for a courier application status screen: dividers, logo and arrow images,
 * title, subtitle, hint and footer texts, and seven MailCourierInfoItem rows for fee, sender,
 * receiver, weight, size, time and remark. A subclass finds these views and passes them to the
 * constructor, which keeps each one except the ScrollView as a final non-null field. Three
 * bindable values are declared with abstract setters that the subclass implements to refresh the
 * views: a ClickHandler, an Integer status code and a MailCourierBean.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivitro.families.ztofamilies.ClickHandler;
import com.brivitro.families.ztofamilies.business.mail.widget.MailCourierInfoItem;
import com.brivitro.marketdomin.entity.result.mail.MailCourierBean;

public abstract class MailFragAddCourierApplyStatusBinding extends ViewDataBinding {

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final View courierDivider;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View statusDivider;

  @NonNull
  public final AppCompatImageView arrowImage;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final MailCourierInfoItem feeInfoItem;

  @NonNull
  public final MailCourierInfoItem senderInfoItem;

  @NonNull
  public final MailCourierInfoItem weightInfoItem;

  @NonNull
  public final MailCourierInfoItem remarkInfoItem;

  @NonNull
  public final MailCourierInfoItem receiverInfoItem;

  @NonNull
  public final MailCourierInfoItem sizeInfoItem;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final MailCourierInfoItem timeInfoItem;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final View headerDivider;

  /**
   * All three bindable values start null until their setters run, so readers must handle null.
   */
  @Bindable
  public ClickHandler mModel;

  /**
   * Boxed Integer, so an unset status is null rather than 0.
   */
  @Bindable
  public Integer mStatusCode;

  @Bindable
  public MailCourierBean mCourier;

  /**
   * Argument order differs from field order. The four dividers come first, then the logo image and
   * header divider, then the seven info rows, the ScrollView, the arrow and the texts. Swapping
   * two arguments of the same type would compile but bind the wrong views.
   */
  public MailFragAddCourierApplyStatusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomDivider, View courierDivider, View topDivider, View statusDivider,
      AppCompatImageView logoImage, View headerDivider, MailCourierInfoItem feeInfoItem,
      MailCourierInfoItem senderInfoItem, MailCourierInfoItem weightInfoItem, MailCourierInfoItem remarkInfoItem,
      MailCourierInfoItem receiverInfoItem, MailCourierInfoItem sizeInfoItem, MailCourierInfoItem timeInfoItem,
      ScrollView scrollView, AppCompatImageView arrowImage, AppCompatTextView titleText,
      AppCompatTextView subtitleText, TextView footerText, TextView hintText
   ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.logoImage = logoImage;
    this.courierDivider = courierDivider;
    this.topDivider = topDivider;
    this.statusDivider = statusDivider;
    this.arrowImage = arrowImage;
    this.footerText = footerText;
    this.feeInfoItem = feeInfoItem;
    this.senderInfoItem = senderInfoItem;
    this.weightInfoItem = weightInfoItem;
    this.remarkInfoItem = remarkInfoItem;
    this.receiverInfoItem = receiverInfoItem;
    this.sizeInfoItem = sizeInfoItem;
    this.titleText = titleText;
    this.timeInfoItem = timeInfoItem;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.headerDivider = headerDivider;
  }

  public abstract void setStatusCode(@Nullable Integer StatusCode);

  public abstract void setModel(@Nullable ClickHandler model);

  /**
   * Takes null, like setStatusCode and setModel, so implementations must cope with any of the
   * three being cleared.
   */
  public abstract void setCourier(@Nullable MailCourierBean Courier);
}

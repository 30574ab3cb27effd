/*
 * Holds the avatar, the icon and four text views of the inbound-info detail fragment, with no
 * bindable variable.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class WbSearchFragDetailInboundInfoBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView avatarImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView phoneText;

  @NonNull
  public final AppCompatTextView addressText;

  @NonNull
  public final AppCompatTextView statusText;

  /**
   * Nine views are passed in, but the three label views are not stored; the rest map by name onto
   * the final fields, and the caller chooses which inflated views fill each parameter.
   */
  public WbSearchFragDetailInboundInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView avatarImage, ImageView iconImage,
      AppCompatTextView nameText, AppCompatTextView firstLabel, AppCompatTextView phoneText,
      AppCompatTextView addressText, AppCompatTextView secondLabel, AppCompatTextView statusText,
      AppCompatTextView thirdLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.iconImage = iconImage;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.addressText = addressText;
    this.statusText = statusText;
  }
}

/*
 * Declares the advert detail layout's views as final fields plus a bindable model. The generated
 * subclass supplies the views and implements setModel, whose only effect there is to route
 * tvPreview's clicks to the model's onClick.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding of adverts_frag_ad_detail, an advert: its picture, title, display time, remark and link, and the preview view, which clicks through the model.
 */
public abstract class AdvertsFragAdDetailBinding extends ViewDataBinding {

  @NonNull
  public final SimpleDraweeView ivAdImage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDisplayTime;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final LinearLayout linkLayout;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvPreview;

  /**
   * Written only through setModel; null leaves tvPreview without a click listener after the next
   * rebind.
   */
  @Bindable
  protected DialogBinder mModel;

  public AdvertsFragAdDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView ivAdImage,
      TextView tvTitle,
      TextView tvDisplayTime,
      TextView tvRemark,
      LinearLayout linkLayout,
      TextView tvLink,
      TextView tvPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdImage = ivAdImage;
    this.tvTitle = tvTitle;
    this.tvDisplayTime = tvDisplayTime;
    this.tvRemark = tvRemark;
    this.linkLayout = linkLayout;
    this.tvLink = tvLink;
    this.tvPreview = tvPreview;
  }

  /**
   * Implementations store the model and request a rebind instead of touching views right away.
   */
  public abstract void setModel(@Nullable DialogBinder model);

}

/*
 * Data binding base for a screen with a BGABanner and an image. It holds both views and a bindable
 * DialogBinder, whose setter the subclass implements to wire the image's click.
 */
package com.brivitro.families.ztofamilies;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.bgabanner.BGABanner;

public abstract class AdActivity extends ViewDataBinding {
  @NonNull
  public final BGABanner banner;

  @NonNull
  public final ImageView image;

  @Bindable
  public DialogBinder model;

  public AdActivity(Object _bindingComponent, View _root, int _localFieldCount,
      BGABanner banner, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.image = image;
  }

  public abstract void setModel(@Nullable DialogBinder model);
}

package com.brivitro.families.ztofamilies.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of adverts_frag_ad_manager, the advert manager: the drop-down menu b (its tabs over the
 * list) with the search icon d, and over them the search bar a (edit c and its cancel), hidden until
 * the icon opens it; the icon and the cancel click through the handler.
 */
public abstract class AdvertsFragAdManagerBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout a;

  @NonNull
  public final android.widget.LinearLayout searchBar;

  @NonNull
  public final android.widget.EditText c;

  @NonNull
  public final android.widget.ImageView d;

  @NonNull
  public final com.brivitro.families.ztofamilies.view.widget.DropDownMenu b;

  @NonNull
  public final android.widget.TextView tvCancel;

  @Bindable
  protected com.brivitro.families.ztofamilies.DialogBinder mHandler;

  protected AdvertsFragAdManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout a,
      android.widget.LinearLayout searchBar,
      android.widget.EditText c,
      android.widget.ImageView d,
      com.brivitro.families.ztofamilies.view.widget.DropDownMenu b,
      android.widget.TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.searchBar = searchBar;
    this.c = c;
    this.d = d;
    this.b = b;
    this.tvCancel = tvCancel;
  }

  public abstract void setHandler(@Nullable com.brivitro.families.ztofamilies.DialogBinder handler);
}

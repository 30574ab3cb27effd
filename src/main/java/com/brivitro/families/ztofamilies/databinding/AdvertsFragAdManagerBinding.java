package com.brivitro.families.ztofamilies.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of adverts_frag_ad_manager, the advert manager: the drop-down menu (its tabs over the
 * list) with the search icon, and over them the search bar (its edit and its cancel), hidden until
 * the icon opens it; the icon and the cancel click through the handler.
 */
public abstract class AdvertsFragAdManagerBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

  @NonNull
  public final android.widget.LinearLayout searchBar;

  @NonNull
  public final android.widget.EditText etSearch;

  @NonNull
  public final android.widget.ImageView ivSearch;

  @NonNull
  public final com.brivitro.families.ztofamilies.view.widget.DropDownMenu dropDownMenu;

  @NonNull
  public final android.widget.TextView tvCancel;

  @Bindable
  protected com.brivitro.families.ztofamilies.DialogBinder mHandler;

  protected AdvertsFragAdManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout contentLayout,
      android.widget.LinearLayout searchBar,
      android.widget.EditText etSearch,
      android.widget.ImageView ivSearch,
      com.brivitro.families.ztofamilies.view.widget.DropDownMenu dropDownMenu,
      android.widget.TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.searchBar = searchBar;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.dropDownMenu = dropDownMenu;
    this.tvCancel = tvCancel;
  }

  public abstract void setHandler(@Nullable com.brivitro.families.ztofamilies.DialogBinder handler);
}

/*
 * Holds the contact page's picture views, row containers, list and text views as final fields, set
 * once by the constructor. It also keeps a bindable ClickHandler, the only field that is not
 * final. A generated subclass must implement its setter, setAdvertisingProduct.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.families.ztofamilies.ClickHandler;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding of fragment_contact_us_sub, the contact us page: the WeChat and QQ blocks with their
 * pictures, names and numbers, the list, and the handler of its two tagged texts. The fields
 * carry the names that ContactUsSubFragment reads.
 */
public abstract class FragmentContactUsSubBinding extends ViewDataBinding {

  @NonNull
  public final SimpleDraweeView a;

  @NonNull
  public final SimpleDraweeView b;

  @NonNull
  public final SimpleDraweeView c;

  @NonNull
  public final LinearLayout d;

  @NonNull
  public final LinearLayout e;

  @NonNull
  public final LinearLayout f;

  @NonNull
  public final RecyclerView g;

  @NonNull
  public final AppCompatTextView h;

  @NonNull
  public final AppCompatTextView i;

  @NonNull
  public final AppCompatTextView j;

  @NonNull
  public final AppCompatTextView k;

  @NonNull
  public final AppCompatTextView l;

  @NonNull
  public final AppCompatTextView m;

  @Bindable
  protected ClickHandler mAdvertisingProduct;

  /**
   * Arguments are stored in the order given: three SimpleDraweeView, three LinearLayout, one
   * RecyclerView, then six AppCompatTextView. Within each group the types match, so a subclass
   * passing two of them swapped compiles and stores the wrong view.
   */
  public FragmentContactUsSubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView a,
      SimpleDraweeView b,
      SimpleDraweeView c,
      LinearLayout d,
      LinearLayout e,
      LinearLayout f,
      RecyclerView g,
      AppCompatTextView h,
      AppCompatTextView i,
      AppCompatTextView j,
      AppCompatTextView k,
      AppCompatTextView l,
      AppCompatTextView m) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
    this.l = l;
    this.m = m;
  }

  /**
   * The subclass decides how the handler reaches the views. Null is accepted.
   */
  public abstract void setAdvertisingProduct(@Nullable ClickHandler advertisingProduct);
}

/*
 * Holds 23 final view references, set once by the constructor. They are typed as eight plain
 * views, nine compat text views, two compat buttons, two compat edit texts and two drawee image
 * views. It declares no bindable variables and so adds no setters.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding of wallet_frag_bind_alipay, the Alipay binding form: its 23 id views, under the
 * names that the form's fragment reads (a to w, in the order of the generated constructor).
 */
public abstract class WalletFragBindAlipayBinding extends ViewDataBinding {
  /**
   * Fields a, b and h through k are typed only as View, so code using them gets the plain View API
   * unless it casts.
   */
  @NonNull
  public final View a;

  @NonNull
  public final View b;

  @NonNull
  public final AppCompatButton c;

  @NonNull
  public final SimpleDraweeView d;

  @NonNull
  public final AppCompatEditText e;

  @NonNull
  public final AppCompatEditText f;

  @NonNull
  public final SimpleDraweeView g;

  @NonNull
  public final View h;

  @NonNull
  public final View i;

  @NonNull
  public final View j;

  @NonNull
  public final View k;

  @NonNull
  public final AppCompatTextView l;

  @NonNull
  public final AppCompatTextView m;

  @NonNull
  public final AppCompatTextView n;

  @NonNull
  public final AppCompatTextView o;

  @NonNull
  public final AppCompatTextView p;

  @NonNull
  public final AppCompatTextView q;

  @NonNull
  public final AppCompatTextView r;

  @NonNull
  public final AppCompatTextView s;

  @NonNull
  public final AppCompatButton t;

  @NonNull
  public final AppCompatTextView u;

  @NonNull
  public final View v;

  @NonNull
  public final View w;

  /**
   * Arguments bind by position to the field of the same name, a through w. Two neighbours of one
   * type, such as l and m, can be swapped by a caller without a compile error and would then sit
   * under each other's names, so the order must match the views meant for each field.
   */
  public WalletFragBindAlipayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View a, View b, AppCompatButton c, SimpleDraweeView d, AppCompatEditText e,
      AppCompatEditText f, SimpleDraweeView g, View h, View i, View j, View k, AppCompatTextView l,
      AppCompatTextView m, AppCompatTextView n, AppCompatTextView o, AppCompatTextView p,
      AppCompatTextView q, AppCompatTextView r, AppCompatTextView s, AppCompatButton t,
      AppCompatTextView u, View v, View w) {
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
    this.n = n;
    this.o = o;
    this.p = p;
    this.q = q;
    this.r = r;
    this.s = s;
    this.t = t;
    this.u = u;
    this.v = v;
    this.w = w;
  }
}

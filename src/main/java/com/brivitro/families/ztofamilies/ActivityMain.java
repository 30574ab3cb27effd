/*
 * Data binding base for a layout with a status bar view and a WebView from the com.tencent.smtt
 * SDK, holding both as final fields set once.
 */
package com.brivitro.families.ztofamilies;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tencent.smtt.sdk.WebView;

public abstract class ActivityMain extends ViewDataBinding {
  @NonNull
  public final View statusBar;

  @NonNull
  public final WebView webView;

  public ActivityMain(Object _bindingComponent, View _root, int _localFieldCount, View statusBar,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBar = statusBar;
    this.webView = webView;
  }
}

/*
 * Binding base for the tutorial layout. It keeps the WebView found there, which comes from the
 * com.tencent.smtt.sdk package rather than android.webkit, so callers must use that SDK's API on
 * it.
 */
package com.brivitro.families.ztofamilies;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.tencent.smtt.sdk.WebView;

/**
 * Binding of help_center_frag_video_tutorial, the video tutorial page: its web view.
 */
public abstract class VideoTutorial extends ViewDataBinding {

  @NonNull
  public final WebView webView;

  public VideoTutorial(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

}

/*
 * Binds DiscoverFragment's recyclerView and mBGABanner fields by id from the given view and fails
 * at once if either is missing or has the wrong type. unbind clears both fields again.
 */
package com.brivitro.families.ztofamilies.business.discover.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.brivitro.framework.original.R;

public class DiscoverFragment_ViewBinding implements Unbinder {
  public DiscoverFragment target;

  @UiThread
  public DiscoverFragment_ViewBinding(DiscoverFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mBGABanner = Utils.findRequiredViewAsType(source, R.id.mBGABanner, "field 'mBGABanner'", BGABanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverFragment target = this.target;
    // A second unbind throws. After the first one the fragment's views are null, and its banner
    // callbacks check for that.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mBGABanner = null;
  }
}

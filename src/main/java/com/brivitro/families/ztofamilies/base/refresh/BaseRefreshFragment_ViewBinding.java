/*
 * ButterKnife binder for BaseRefreshFragment. The constructor looks up both views in source by id,
 * casts them to their types and stores them in the fragment's public fields. unbind nulls those
 * fields and the stored target, so a second call throws.
 */
package com.brivitro.families.ztofamilies.base.refresh;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivitro.framework.original.R;

public class BaseRefreshFragment_ViewBinding implements Unbinder {
  @UiThread
  public BaseRefreshFragment_ViewBinding(BaseRefreshFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the view is missing or has another type, and the quoted
    // field name appears in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseRefreshFragment target = this.target;
    // Calling unbind twice is rejected here, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }

  /**
   * Set by the constructor and cleared by unbind.
   */
  public BaseRefreshFragment target;
}

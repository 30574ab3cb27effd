/*
 * Binds HelpActivity's toolbar and recycler view from the given root, and routes clicks on the
 * search box and search icon to onViewClicked through debouncing listeners. The two clickable
 * views are kept in fields so unbind can remove their listeners, and unbind nulls every reference
 * it set.
 */
package com.brivitro.families.ztofamilies.business.help.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivitro.framework.zrn.R;

public class HelpActivity_ViewBinding implements Unbinder {
  public HelpActivity target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  public View etSearchView;

  public View ivSearchView;

  @UiThread
  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.etSearch, "method 'onViewClicked'");
    etSearchView = view;
    // The debouncing listener ignores a second tap that arrives before the first has finished
    // dispatching.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpActivity target = this.target;
    // Throws on a second call, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRecyclerView = null;

    etSearchView.setOnClickListener(null);
    etSearchView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}

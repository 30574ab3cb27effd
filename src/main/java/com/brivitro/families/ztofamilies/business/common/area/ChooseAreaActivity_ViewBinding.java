/*
 * Fills a ChooseAreaActivity's RecyclerView and Toolbar fields from a source view, and clears them
 * again on unbind.
 */
package com.brivitro.families.ztofamilies.business.common.area;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ChooseAreaActivity_ViewBinding implements Unbinder {
  public ChooseAreaActivity target;

  public ChooseAreaActivity_ViewBinding(ChooseAreaActivity target, View source) {
    this.target = target;

    // Throws if an id is missing from source or names a view of another type, so a layout mismatch
    // fails while binding rather than later as a null field.
    target.mRecyclerViewArea = Utils.findRequiredViewAsType(source, 2131297020, "field 'mRecyclerViewArea'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, 2131297421, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ChooseAreaActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewArea = null;
    target.mToolbar = null;
  }
}

/*
 * Exposes the template list and its refresh layout as final fields. It also keeps a bindable
 * ClickHandler, set only through the abstract setHandler.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivitro.families.ztofamilies.ClickHandler;

/**
 * Binding of fragment_sms_tmplate_list, the SMS template list: the list inside its
 * pull-to-refresh, and the fragment's handler.
 */
public abstract class FragmentSmsTmplateListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Null until setHandler runs. It is protected so the subclass can reach it.
   */
  @Bindable
  protected ClickHandler mHandler;

  /**
   * The list comes before the refresh layout, the reverse of their slot order; the subclass passes
   * slot 1, then slot 0.
   */
  public FragmentSmsTmplateListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setHandler(@Nullable ClickHandler handler);
}

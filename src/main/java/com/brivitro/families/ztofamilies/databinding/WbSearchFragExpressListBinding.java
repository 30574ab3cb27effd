/*
 * Abstract base of the waybill search binding. It holds the four views found by id and the
 * presenter variable; the generated subclass implements the setter, which records a dirty bit and
 * requests a rebind.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of wb_search_frag_express_list, the waybill search: the search input, the filter tags and
 * the result list in its refresh layout.
 */
public abstract class WbSearchFragExpressListBinding extends ViewDataBinding {
  @NonNull
  public final com.brivitro.families.ztofamilies.view.widget.ClearableEditText searchInput;

  @NonNull
  public final com.zhy.view.flowlayout.TagFlowLayout filterTags;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView resultList;

  /**
   * The subclass's executeBindings reads this to wire the search button. It is set through
   * setPresenter or through setVariable with id 8.
   */
  @Bindable
  protected com.brivitro.families.ztofamilies.DialogBinder mPresenter;

  /**
   * The subclass casts each view argument from its mapped slot, 1 to 4, in this order.
   */
  protected WbSearchFragExpressListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.brivitro.families.ztofamilies.view.widget.ClearableEditText searchInput,
      com.zhy.view.flowlayout.TagFlowLayout filterTags,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout,
      androidx.recyclerview.widget.RecyclerView resultList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.filterTags = filterTags;
    this.refreshLayout = refreshLayout;
    this.resultList = resultList;
  }

  public abstract void setPresenter(@Nullable com.brivitro.families.ztofamilies.DialogBinder presenter);
}

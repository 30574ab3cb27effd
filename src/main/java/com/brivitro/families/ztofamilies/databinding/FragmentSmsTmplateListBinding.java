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
 * Binding of fragment_sms_tmplate_list, the SMS template list: the list (a) inside its
 * pull-to-refresh (b), under the names its fragment reads, and the fragment's handler.
 */
public abstract class FragmentSmsTmplateListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView a;

  @NonNull
  public final SwipeRefreshLayout b;

  @Bindable
  protected ClickHandler mHandler;

  public FragmentSmsTmplateListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView a, SwipeRefreshLayout b) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
  }

  public abstract void setHandler(@Nullable ClickHandler handler);
}

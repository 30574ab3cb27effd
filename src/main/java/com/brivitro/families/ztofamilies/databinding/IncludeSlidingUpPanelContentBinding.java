package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.families.ztofamilies.DialogBinder;

/**
 * Binding of include_sliding_up_panel_content, the sliding up panel's content: the checked and unset counts and the list.
 */
public abstract class IncludeSlidingUpPanelContentBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayoutCompat llList;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvCheckedCount;

  @NonNull
  public final TextView tvUnsetPointNum;

  public IncludeSlidingUpPanelContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat llList,
      RecyclerView rvList,
      TextView tvCheckedCount,
      TextView tvUnsetPointNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llList = llList;
    this.rvList = rvList;
    this.tvCheckedCount = tvCheckedCount;
    this.tvUnsetPointNum = tvUnsetPointNum;
  }

  /** The screen's handler, handed on by the layouts that include this one. */
  @Bindable
  public DialogBinder mData;

  public void setData(@Nullable DialogBinder data) {
    mData = data;
  }
}

package com.brivitro.families.ztofamilies.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of adverts_frag_ad_manager_content, the list of adverts under the drop-down menu: the included
 * list and the add button, which clicks through the handler.
 */
public abstract class AdvertsFragAdManagerContentBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton fab;

  @NonNull
  public final IncludeBaseRlvBinding includeBaseRlv;

  @Bindable
  protected com.brivitro.families.ztofamilies.DialogBinder mHandler;

  protected AdvertsFragAdManagerContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.floatingactionbutton.FloatingActionButton fab,
      IncludeBaseRlvBinding includeBaseRlv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fab = fab;
    this.includeBaseRlv = includeBaseRlv;
  }

  public abstract void setHandler(@Nullable com.brivitro.families.ztofamilies.DialogBinder handler);
}

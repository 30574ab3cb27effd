/*
 * Abstract binding for the PDA parcel inbound screen: the constructor stores the view and include
 * references a subclass resolves, and the bindable position and handler change through abstract
 * setters that a subclass implements.
 */
package com.brivitro.families.ztofamilies;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.families.ztofamilies.databinding.IncludeTipViewBinding;
import com.brivitro.families.ztofamilies.res.widget.WayBillEditView;

/**
 * pda包裹入库
 */
public abstract class WbPdaBatchInbound extends ViewDataBinding {

 @NonNull
 public final LinearLayout rootContainer;

 @NonNull
 public final ImageButton backButton;

 @NonNull
 public final ImageView iconView;

 @NonNull
 public final IncludeTipViewBinding tipBinding;

 @NonNull
 public final View firstDivider;

 @NonNull
 public final View secondDivider;

 @NonNull
 public final RecyclerView recyclerView;

 @NonNull
 public final ViewStubProxy viewStubProxy;

 @NonNull
 public final WayBillEditView editBox;

 /**
  * Writing these fields directly sets no dirty bit; going through setPosition and setHandler is
  * what makes the views refresh.
  */
 @Bindable
 public int position;

 @Bindable
 public ClickHandler handler;

 /**
  * _localFieldCount goes to ViewDataBinding and sets how many observable slots a subclass can
  * register.
  */
 public WbPdaBatchInbound(Object _bindingComponent, View _root, int _localFieldCount,
 LinearLayout rootContainer, ImageButton backButton, ImageView iconView,
 IncludeTipViewBinding tipBinding, View firstDivider, View secondDivider,
 RecyclerView recyclerView, TextView content, TextView tvUploadNumber, TextView tvSelect,
 ViewStubProxy viewStubProxy, WayBillEditView editBox) {
  super(_bindingComponent, _root, _localFieldCount);
  this.rootContainer = rootContainer;
  this.backButton = backButton;
  this.iconView = iconView;
  this.tipBinding = tipBinding;
  this.firstDivider = firstDivider;
  this.secondDivider = secondDivider;
  this.recyclerView = recyclerView;
  this.viewStubProxy = viewStubProxy;
  this.editBox = editBox;
 }

 public abstract void setPosition(int position);

 public abstract void setHandler(@Nullable ClickHandler handler);

}

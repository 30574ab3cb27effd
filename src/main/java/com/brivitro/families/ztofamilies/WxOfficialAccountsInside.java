/*
 * Data-binding base class for a layout. It holds final references to the views that the generated
 * subclass finds and passes to this constructor, and one bindable click-handler variable. The
 * generated implementation supplies setClickHandler, which binds the handler that the layout's
 * click expressions use.
 */
package com.brivitro.families.ztofamilies;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding of account_frag_wx_official_accounts_inside: the views that its generated form maps,
 * and the click handler that the three click-bound text views call.
 */
public abstract class WxOfficialAccountsInside extends ViewDataBinding {
  /**
   * The field types follow the layout's views, not the field names: ivIcon holds a TextView, while
   * tvTitle holds a SimpleDraweeView image view.
   */
  @NonNull
  public final TextView ivIcon;

  /**
   * The Guidelines draw nothing and only anchor the constraints of other views.
   */
  @NonNull
  public final Guideline guideLine1;

  @NonNull
  public final Guideline guideLine4;

  @NonNull
  public final Guideline guideLine2;

  @NonNull
  public final Guideline guideLine3;

  @NonNull
  public final ImageView ivLeftLine;

  @NonNull
  public final ImageView ivRightLine;

  @NonNull
  public final SimpleDraweeView tvTitle;

  @NonNull
  public final TextView bottomCodeCount;

  @NonNull
  public final TextView lastInboundBottomMsg;

  @NonNull
  public final TextView lastInboundBottomWaybillMsg;

  @NonNull
  public final View rootView;

  @NonNull
  public final TextView barCodeCount;

  @NonNull
  public final TextView barCode;

  /**
   * Set through setClickHandler, which takes null, so the click expressions may find no handler
   * here.
   */
  @Bindable
  protected ClickHandler mClickHandler;

  public WxOfficialAccountsInside(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivIcon, Guideline guideLine1, Guideline guideLine4, Guideline guideLine2,
      Guideline guideLine3, ImageView ivLeftLine, ImageView ivRightLine, SimpleDraweeView tvTitle,
      TextView bottomCodeCount, TextView lastInboundBottomMsg, TextView lastInboundBottomWaybillMsg,
      View rootView, TextView barCodeCount, TextView barCode) {
    // _localFieldCount tells the superclass how many observable fields the layout's expressions
    // watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.guideLine1 = guideLine1;
    this.guideLine4 = guideLine4;
    this.guideLine2 = guideLine2;
    this.guideLine3 = guideLine3;
    this.ivLeftLine = ivLeftLine;
    this.ivRightLine = ivRightLine;
    this.tvTitle = tvTitle;
    this.bottomCodeCount = bottomCodeCount;
    this.lastInboundBottomMsg = lastInboundBottomMsg;
    this.lastInboundBottomWaybillMsg = lastInboundBottomWaybillMsg;
    this.rootView = rootView;
    this.barCodeCount = barCodeCount;
    this.barCode = barCode;
  }

  public abstract void setClickHandler(@Nullable ClickHandler clickHandler);
}

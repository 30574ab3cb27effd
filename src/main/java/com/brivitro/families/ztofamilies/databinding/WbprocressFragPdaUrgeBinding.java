/*
 * Declares the PDA urge layout's view handles and its click-handler variable. A generated subclass
 * supplies the eight final views through the constructor, fills titleBar and numberInputView by
 * looking them up by id, and implements setItem. setData forwards to setItem.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.families.ztofamilies.ClickHandler;

public abstract class WbprocressFragPdaUrgeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final View viewTop;

  @NonNull
  public final View viewMiddle;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View dividerView;

  /**
   * Holds the handler that the generated subclass wraps as closeButton's click listener.
   */
  @Bindable
  public ClickHandler mItem;

  public WbprocressFragPdaUrgeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout topLayout, LinearLayout bottomLayout,
      ImageButton closeButton, View viewTop, View viewMiddle, View viewBottom,
      RecyclerView recyclerView, View dividerView, TextView tvAddEnter, TextView tvAddNumber,
      TextView tvDis) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.closeButton = closeButton;
    this.viewTop = viewTop;
    this.viewMiddle = viewMiddle;
    this.viewBottom = viewBottom;
    this.recyclerView = recyclerView;
    this.dividerView = dividerView;
  }

  /** The page's title bar and its bill code input (by their ids; the PDA urge page reads them). */
  @Nullable
  public View titleBar;

  /**
   * The subclass fills this from the view with id number_input_view. Unlike the final view fields,
   * it is declared nullable.
   */
  @Nullable
  public IncludeWbNumberInputViewBinding numberInputView;

  /**
   * Implementations store the handler, mark it dirty and request a rebind.
   */
  public abstract void setItem(@Nullable ClickHandler item);

  /** The page's click handler, under the name that the PDA urge page sets it by. */
  public void setData(@Nullable ClickHandler data) {
    // Routing through setItem keeps both names on one dirty-flag and rebind path.
    setItem(data);
  }
}

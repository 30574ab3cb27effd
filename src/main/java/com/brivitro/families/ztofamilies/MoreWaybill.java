/*
 * A data-binding class for the waybill-count dialog. Its constructor passes the binding component,
 * root and local field count to ViewDataBinding and keeps a final reference to each view of the
 * layout, each marked non-null. The waybill item is its one bindable variable, and setWaybill is
 * left abstract for a subclass to implement.
 */
package com.brivitro.families.ztofamilies;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of outbound_dialog_more_waybill, the dialog of defined and suspected waybill counts:
 * its title, labels, counts and the two buttons that the bound click handler serves.
 */
public abstract class MoreWaybill extends ViewDataBinding {

  @NonNull
  public final Button leftButton;

  @NonNull
  public final Button rightButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView defineLabel;

  @NonNull
  public final TextView definedCountText;

  @NonNull
  public final TextView suspectLabel;

  @NonNull
  public final TextView suspectedCountText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  /**
   * The bound item, readable by subclasses; it may be null, since setWaybill accepts null.
   */
  @Bindable
  protected BindingItem mWaybill;

  /**
   * Each view argument is stored unchanged in the field of the same name, so passing the views in
   * another order would bind the wrong views.
   */
  public MoreWaybill(Object _bindingComponent, View _root, int _localFieldCount,
      Button leftButton,
      Button rightButton,
      ConstraintLayout contentLayout,
      TextView defineLabel,
      TextView definedCountText,
      TextView suspectLabel,
      TextView suspectedCountText,
      TextView tipText,
      TextView titleText,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.contentLayout = contentLayout;
    this.defineLabel = defineLabel;
    this.definedCountText = definedCountText;
    this.suspectLabel = suspectLabel;
    this.suspectedCountText = suspectedCountText;
    this.tipText = tipText;
    this.titleText = titleText;
    this.divider = divider;
  }

  public abstract void setWaybill(@Nullable BindingItem waybill);
}

/*
 * Keeps references to the salesman chooser dialog's root container, its divider and an extra view,
 * assigned once by the generated subclass from the inflated layout.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class WbProcessDialogChooseSalesmanBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final View emptyView;

  @NonNull
  public final LinearLayout salesmanContainer;

  /**
   * Views come in the order the subclass reads its slots; salesmanContainer receives slot 0, the
   * root itself.
   */
  public WbProcessDialogChooseSalesmanBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeIcon, View divider, LinearLayout salesmanContainer,
      RecyclerView rcView, View emptyView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.salesmanContainer = salesmanContainer;
    this.emptyView = emptyView;
  }
}

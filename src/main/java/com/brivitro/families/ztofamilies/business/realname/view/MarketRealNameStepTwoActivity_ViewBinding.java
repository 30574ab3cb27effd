/*
 * Looks up five views of MarketRealNameStepTwoActivity under a root view and sends clicks on all
 * five to the activity's single onClick method, so that method must tell them apart by the view it
 * receives. Three image views and the scroll view and toolbar are also stored in the activity's
 * fields. The view fields here keep each clicked view so that unbind can detach its listener
 * later. The constructor runs once and unbind runs once; a second unbind throws.
 */
package com.brivitro.families.ztofamilies.business.realname.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brivitro.framework.zrn.R;

public class MarketRealNameStepTwoActivity_ViewBinding implements Unbinder {
  public MarketRealNameStepTwoActivity target;

  /**
   * Holds the store-front image view so unbind can remove its click listener; the four fields
   * below do the same for their views.
   */
  public View view2131297270;

  public View view2131297256;

  public View view2131297251;

  public View view2131298672;

  public View view2131298613;

  @UiThread
  public MarketRealNameStepTwoActivity_ViewBinding(final MarketRealNameStepTwoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent under source or the view has a different
    // type, so a layout without a toolbar fails here at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The description names both the field and the method, so a lookup failure says which binding
    // needed the view.
    view = Utils.findRequiredView(source, R.id.image_view_store_front, "field 'imageViewStoreFront' and method 'onClick'");
    target.imageViewStoreFront = Utils.castView(view, R.id.image_view_store_front, "field 'imageViewStoreFront'", SimpleDraweeView.class);
    view2131297270 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_view_indoor, "field 'imageViewIndoor' and method 'onClick'");
    target.imageViewIndoor = Utils.castView(view, R.id.image_view_indoor, "field 'imageViewIndoor'", SimpleDraweeView.class);
    view2131297256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The rv_collect_record id is stored in mDraweeDoorVideo and must be a SimpleDraweeView, or
    // castView throws.
    view = Utils.findRequiredView(source, R.id.rv_collect_record, "field 'mDraweeDoorVideo' and method 'onClick'");
    target.mDraweeDoorVideo = Utils.castView(view, R.id.rv_collect_record, "field 'mDraweeDoorVideo'", SimpleDraweeView.class);
    view2131297251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    // Submit and cancel only need a click handler, so no activity field is set for them.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view2131298672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view2131298613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketRealNameStepTwoActivity target = this.target;
    // Makes unbind single-use: the first call nulls target, and any later call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.imageViewStoreFront = null;
    target.imageViewIndoor = null;
    target.mDraweeDoorVideo = null;
    target.nestedScrollView = null;

    // Detaching the listeners drops the anonymous listeners, which hold the activity.
    view2131297270.setOnClickListener(null);
    view2131297270 = null;
    view2131297256.setOnClickListener(null);
    view2131297256 = null;
    view2131297251.setOnClickListener(null);
    view2131297251 = null;
    view2131298672.setOnClickListener(null);
    view2131298672 = null;
    view2131298613.setOnClickListener(null);
    view2131298613 = null;
  }
}

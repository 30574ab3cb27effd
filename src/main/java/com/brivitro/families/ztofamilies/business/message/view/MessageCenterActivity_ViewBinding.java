package com.brivitro.families.ztofamilies.business.message.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.brivitro.framework.original.R;

/**
 * Copies each annotated view from the layout into the activity's public fields.
 */
public class MessageCenterActivity_ViewBinding implements Unbinder {
  public MessageCenterActivity target;

  @UiThread
  public MessageCenterActivity_ViewBinding(MessageCenterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks this id or the view has another type. A
    // missing view fails here instead of later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.imageViewUnread1 = Utils.findRequiredViewAsType(source, R.id.imageViewUnread1, "field 'imageViewUnread1'", ImageView.class);
    target.imageViewUnread2 = Utils.findRequiredViewAsType(source, R.id.imageViewUnread2, "field 'imageViewUnread2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCenterActivity target = this.target;
    // A second unbind throws, so unbinding happens at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so every later unbind call hits the exception above.
    this.target = null;

    target.toolbar = null;
    target.slidingTabLayout = null;
    target.viewPager = null;
    target.imageViewUnread1 = null;
    target.imageViewUnread2 = null;
  }
}

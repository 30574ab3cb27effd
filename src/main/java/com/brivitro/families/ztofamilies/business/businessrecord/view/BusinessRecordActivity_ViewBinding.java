/*
 * Butter Knife view binding for BusinessRecordActivity. The constructor looks up each of the seven
 * views by id in source and stores it in the matching activity field. unbind clears those fields
 * and drops the held activity.
 */
package com.brivitro.families.ztofamilies.business.businessrecord.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.brivitro.framework.zrn.R;

public class BusinessRecordActivity_ViewBinding implements Unbinder {
  public BusinessRecordActivity target;

  @UiThread
  public BusinessRecordActivity_ViewBinding(BusinessRecordActivity target, View source) {
    // Kept so unbind can reach the fields and detect a second call.
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field if the id is missing
    // from source; a view of another type fails the cast.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.textViewBeforeDate = Utils.findRequiredViewAsType(source, R.id.textViewBeforeDate, "field 'textViewBeforeDate'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.textViewDate, "field 'textViewDate'", TextView.class);
    target.textViewNextDate = Utils.findRequiredViewAsType(source, R.id.textViewNextDate, "field 'textViewNextDate'", TextView.class);
    target.layoutChooseDate = Utils.findRequiredViewAsType(source, R.id.layoutChooseDate, "field 'layoutChooseDate'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessRecordActivity target = this.target;
    // target is null only after an earlier unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding no longer holds the activity.
    this.target = null;

    target.back = null;
    target.slidingTabLayout = null;
    target.viewPager = null;
    target.textViewBeforeDate = null;
    target.textViewDate = null;
    target.textViewNextDate = null;
    target.layoutChooseDate = null;
  }
}

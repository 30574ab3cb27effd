/*
 * Connects the views of an SmsSettingsActivity layout to the activity's fields, wires the
 * add-template row's click to the activity's addTemplate method, and clears all of it on unbind.
 * The constructor needs the layout to be in place in source already, because every lookup is a
 * required one and ButterKnife throws when a view is missing. unbind reverses every assignment and
 * detaches the click listener, and calling it a second time throws.
 */
package com.brivitro.families.ztofamilies.business.setting.smssettings.view;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.brivitro.families.ztofamilies.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SmsSettingsActivity_ViewBinding implements Unbinder {
  public SmsSettingsActivity target;

  /**
   * Kept so that unbind can remove the listener from the same view it was set on.
   */
  public View llAddTemplateView;

  public SmsSettingsActivity_ViewBinding(final SmsSettingsActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSwitchAuto = Utils.findRequiredViewAsType(source, R.id.btn_sms_auto, "field 'mSwitchAuto'", Switch.class);
    target.mSwitchCaiNiao = Utils.findRequiredViewAsType(source, R.id.btn_sms_cainiaoguoguo, "field 'mSwitchCaiNiao'", Switch.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.tvAddTemplate = Utils.findRequiredViewAsType(source, R.id.tv_addtemplate, "field 'tvAddTemplate'", TextView.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    View view;
    // A single lookup serves both the llAddTemplate field and the click target.
    view = Utils.findRequiredView(source, R.id.ll_addTemplate, "field 'llAddTemplate' and method 'addTemplate'");
    target.llAddTemplate = Utils.castView(view, R.id.ll_addTemplate, "field 'llAddTemplate'", LinearLayout.class);
    llAddTemplateView = view;
    // ButterKnife's debouncing listener drops rapid repeated taps, so a double tap does not call
    // addTemplate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addTemplate();
      }
    });
  }

  @Override
  public void unbind() {
    SmsSettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind fails at the null check above.
    this.target = null;

    target.mToolbar = null;
    target.mSwitchAuto = null;
    target.mSwitchCaiNiao = null;
    target.mTabLayout = null;
    target.mRecyclerView = null;
    target.tvAddTemplate = null;
    target.collapsingToolbar = null;
    target.llAddTemplate = null;

    // Removing the listener stops the view from holding a reference to the activity after unbind.
    llAddTemplateView.setOnClickListener(null);
    llAddTemplateView = null;
  }
}

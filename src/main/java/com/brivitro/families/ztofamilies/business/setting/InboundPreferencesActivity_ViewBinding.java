/*
 * Binds InboundPreferencesActivity's two toolbar fields and attaches a click listener to eleven
 * rows, each forwarding the tapped view to onViewClicked, which tells the rows apart by id. Each
 * clickable row is kept in a field of this binding, not of the activity, so unbind can remove its
 * listener later. unbind clears the target first, nulls the toolbar fields, then detaches and
 * drops each row. A second call to unbind throws.
 */
package com.brivitro.families.ztofamilies.business.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivitro.framework.zrn.R;

public class InboundPreferencesActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; null means the bindings are already cleared.
   */
  public InboundPreferencesActivity target;

  /**
   * Kept only so unbind can detach this row's listener. The same holds for the other ten row
   * fields below.
   */
  public View smsSettingView;

  public View ladingCodeModeView;

  public View cloudCallView;

  public View storeSettlementView;

  public View homeDeliveryView;

  public View printLadingCodeView;

  public View smsTemplateView;

  public View businessApplyView;

  public View discernView;

  public View quickSavePicView;

  public View quickLightView;

  @UiThread
  public InboundPreferencesActivity_ViewBinding(final InboundPreferencesActivity target,
      View source) {
    this.target = target;

    // Reused for each row lookup. Each result is copied into its own field before the next lookup
    // overwrites it.
    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.toolbarRightText = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'toolbarRightText'", TextView.class);
    // findRequiredView throws if the id is missing, so every listed id must exist in the layout,
    // including the rows hidden on tablets.
    view = Utils.findRequiredView(source, R.id.tv_sms_setting, "method 'onViewClicked'");
    smsSettingView = view;
    // DebouncingOnClickListener ignores taps that arrive before it re-enables itself on the main
    // thread, which keeps rapid repeat taps from each running onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lading_code_mode, "method 'onViewClicked'");
    ladingCodeModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cloud_recording, "method 'onViewClicked'");
    cloudCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contract_lmr, "method 'onViewClicked'");
    storeSettlementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_delivery, "method 'onViewClicked'");
    homeDeliveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_print_settings, "method 'onViewClicked'");
    printLadingCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_sms_template, "method 'onViewClicked'");
    smsTemplateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_business, "method 'onViewClicked'");
    businessApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_discern, "method 'onViewClicked'");
    discernView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quick_save, "method 'onViewClicked'");
    quickSavePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last row follows the same pattern. Together the eleven ids match the ones listed in the
    // OnClick annotation on onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_quick_light, "method 'onViewClicked'");
    quickLightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InboundPreferencesActivity target = this.target;
    // A second unbind throws here, because target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.toolbarRightText = null;

    // Each listener holds the activity through its captured target, so removing the listeners
    // drops that reference from the views.
    smsSettingView.setOnClickListener(null);
    smsSettingView = null;
    ladingCodeModeView.setOnClickListener(null);
    ladingCodeModeView = null;
    cloudCallView.setOnClickListener(null);
    cloudCallView = null;
    storeSettlementView.setOnClickListener(null);
    storeSettlementView = null;
    homeDeliveryView.setOnClickListener(null);
    homeDeliveryView = null;
    printLadingCodeView.setOnClickListener(null);
    printLadingCodeView = null;
    smsTemplateView.setOnClickListener(null);
    smsTemplateView = null;
    businessApplyView.setOnClickListener(null);
    businessApplyView = null;
    discernView.setOnClickListener(null);
    discernView = null;
    quickSavePicView.setOnClickListener(null);
    quickSavePicView = null;
    quickLightView.setOnClickListener(null);
    quickLightView = null;
  }
}

/*
 * Connects SettingActivity to its layout with ButterKnife. It looks up the toolbar, the right-hand
 * toolbar text and two setting tabs, stores them in the activity's public fields, and attaches a
 * debouncing click listener to twelve rows. Every listener forwards to onViewClicked. The
 * constructor does all lookups at once. unbind later undoes them in a fixed order and may be
 * called only once.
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

import com.brivitro.componentlib.widget.SettingActionTab;
import com.brivitro.framework.zrn.R;

public class SettingActivity_ViewBinding implements Unbinder {

  /**
   * Set in the constructor and cleared by unbind. A null value here means bindings were already
   * cleared.
   */
  public SettingActivity target;

  /**
   * Each clickable view is kept so unbind can detach its listener; these references belong to the
   * binding, not to the activity.
   */
  public View viewLadingCodeMode;

  public View viewSignNotOut;

  public View viewBusinessApply;

  public View viewSmsSetting;

  public View viewVoiceSetting;

  public View viewDiscern;

  public View viewSavePic;

  public View viewUrgeTime;

  public View viewCloudCall;

  public View viewQuickSavePic;

  public View viewQuickLight;

  public View viewHomeDelivery;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has the wrong type. The
    // description string names the field in that failure message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'",
      Toolbar.class);
    target.toolbarRightText = Utils.findRequiredViewAsType(source, R.id.toolbar_right_text, "field 'toolbarRightText'",
      TextView.class);
    // This view fills a field and also takes a click, so it is found once and then cast into the
    // typed field.
    view = Utils.findRequiredView(source, R.id.sa_lading_code_mode, "field 'mTabLadingCodeMode' and method 'onViewClicked'");
    target.mTabLadingCodeMode = Utils.castView(view, R.id.sa_lading_code_mode, "field 'mTabLadingCodeMode'", SettingActionTab.class);
    viewLadingCodeMode = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick, which
    // forwards the view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sa_sign_not_out, "field 'mTabSignNotOut' and method 'onViewClicked'");
    target.mTabSignNotOut = Utils.castView(view, R.id.sa_sign_not_out, "field 'mTabSignNotOut'", SettingActionTab.class);
    viewSignNotOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Rows bound only for clicks are stored here but never assigned to an activity field.
    view = Utils.findRequiredView(source, R.id.sa_business_apply, "method 'onViewClicked'");
    viewBusinessApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sa_sms_setting, "method 'onViewClicked'");
    viewSmsSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The voice row is kept as viewVoiceSetting; the same-named id in onViewClicked opens
    // VoiceSettingActivity.
    view = Utils.findRequiredView(source, R.id.sa_voice, "method 'onViewClicked'");
    viewVoiceSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sa_function_discern, "method 'onViewClicked'");
    viewDiscern = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sa_save_pic, "method 'onViewClicked'");
    viewSavePic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sa_urge_time, "method 'onViewClicked'");
    viewUrgeTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sa_cloud_call, "method 'onViewClicked'");
    viewCloudCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sa_quick_save_pic, "method 'onViewClicked'");
    viewQuickSavePic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sa_quick_light, "method 'onViewClicked'");
    viewQuickLight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sa_home_delivery, "method 'onViewClicked'");
    viewHomeDelivery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local and the field nulled first, so a second unbind fails the null
    // check instead of clearing things twice.
    SettingActivity target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the four view fields are cleared on the activity; the listener-only rows were never
    // stored there.
    target.mToolbar = null;
    target.toolbarRightText = null;
    target.mTabLadingCodeMode = null;
    target.mTabSignNotOut = null;

    // Listeners are removed before the references are dropped, so no view keeps a listener that
    // calls back into the released activity.
    viewLadingCodeMode.setOnClickListener(null);
    viewLadingCodeMode = null;
    viewSignNotOut.setOnClickListener(null);
    viewSignNotOut = null;
    viewBusinessApply.setOnClickListener(null);
    viewBusinessApply = null;
    viewSmsSetting.setOnClickListener(null);
    viewSmsSetting = null;
    viewVoiceSetting.setOnClickListener(null);
    viewVoiceSetting = null;
    viewDiscern.setOnClickListener(null);
    viewDiscern = null;
    viewSavePic.setOnClickListener(null);
    viewSavePic = null;
    viewUrgeTime.setOnClickListener(null);
    viewUrgeTime = null;
    viewCloudCall.setOnClickListener(null);
    viewCloudCall = null;
    viewQuickSavePic.setOnClickListener(null);
    viewQuickSavePic = null;
    viewQuickLight.setOnClickListener(null);
    viewQuickLight = null;
    viewHomeDelivery.setOnClickListener(null);
    viewHomeDelivery = null;
  }
}

/*
 * A settings screen where the user picks a pickup-reminder interval, in hours, from seven radio
 * buttons and saves it through the view model. initData injects dependencies, then binds the
 * layout and keeps the radio group. onLazyInitView asks the view model for the stored value, which
 * comes back through onUrgeTimeLoaded and checks the matching button. onViewClick maps the checked
 * button back to hours and saves it; the result arrives in onModifySuccess, or as a message in
 * onError or onFailure. The view model is released in onDestroyView.
 */
package com.brivitro.families.ztofamilies.business.setting.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.databinding.SettingsFragUrgeTimeBinding;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.IntValueListener;
import com.brivitro.families.ztofamilies.UrgeTimeViewModel;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.StatusBarUtils;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import com.brivitro.families.ztofamilies.ToastUtils;

/**
 * 催取件设置界面
 */

public class UrgeTimeSettingFragment extends ZtoBaseFragment
    implements IntValueListener<Integer>, OnViewClickListener<Object> {
  public static final String TAG = UrgeTimeSettingFragment.class.getSimpleName();
  public SettingsFragUrgeTimeBinding binding;
  public RadioGroup radioGroup;
  public UrgeTimeViewModel mVm;

  @Override
  public int getLayoutId() {
    return R.layout.settings_frag_urge_time;
  }

  /**
   * Hands the hour count straight to the view model; the outcome comes back through
   * onModifySuccess, onError or onFailure.
   */
  public final void saveUrgeTime(int time) {
    mVm.saveUrgeTime(time);
  }

  public final void loadSetting() {
    mVm.loadUrgeTime();
  }

  /**
   * Uses radioGroup, so initView must have run before the view model delivers a value.
   */
  @Override
  public void onUrgeTimeLoaded(Integer time) {
    // The Integer is unboxed, so a null value throws. Any value outside the seven choices, such as
    // 10, leaves the current selection unchanged. For example, 12 checks rb_urge_12.
    switch (time) {
      case 4:
        radioGroup.check(R.id.rb_urge_4);
        break;
      case 6:
        radioGroup.check(R.id.rb_urge_6);
        break;
      case 8:
        radioGroup.check(R.id.rb_urge_8);
        break;
      case 12:
        radioGroup.check(R.id.rb_urge_12);
        break;
      case 24:
        radioGroup.check(R.id.rb_urge_24);
        break;
      case 36:
        radioGroup.check(R.id.rb_urge_36);
        break;
      case 48:
        radioGroup.check(R.id.rb_urge_48);
        break;
      default:
        break;
    }
  }

  @Override
  public void onError(String rloCode, String errorMsg) {
    ToastUtils.show(errorMsg);
  }

  @Override
  public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    super.onLazyInitView(savedInstanceState);
    loadSetting();
  }

  @Override
  public void onFailure(String rloCode, String errorMsg) {
    ToastUtils.show(errorMsg);
  }

  @Override
  public void onModifySuccess(Boolean success) {
    // Unboxes the Boolean. False shows nothing, so a failed save gives no feedback here.
    if (success) {
      ToastUtils.showRes(R.string.basic_modify_success);
    }
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    ComponentBuilder.Builder builder = ComponentBuilder.builder();
    // Builds the injection component from the application's app component and this fragment's
    // module, then injects this fragment.
    builder.appComponent(((App) activity.getApplication()).getAppComponent()).fragmentModule(new FragmentModule(this)).build().inject(this);
    // Also injects through the service locator. Both injections run before initView binds the
    // layout.
    ServiceLocator.getInstance().inject(this);
    initView();
  }

  public final void initView() {
    dispatchEventSimple(
        StatusBarStyle.light,
        R.string.setting_urge_time_title,
        -1, -1);
    StatusBarUtils.setStatusBarColor(
        requireActivity(),
        ResourceUtils.getColor(R.color.color_white));
    StatusBarUtils.setLightStatusBar(requireActivity());
    // Binds to the already inflated root view instead of inflating a new one.
    binding = (SettingsFragUrgeTimeBinding) DataBindingUtil.bind(rootView);
    binding.setHandler(new DialogBinder<>(this));
    radioGroup = binding.timeGroup;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Releases the view model after the base class has torn down the view.
    mVm.release();
  }

  @Override
  public void onItemClick(View itemView, Object item) {

  }

  @Override
  public void onViewClick(View view) {

    // Starts at 24 so that a group with no checked button, where getCheckedRadioButtonId returns
    // -1, still saves 24 hours.
    int time = 24;
    switch (radioGroup.getCheckedRadioButtonId()) {
      case R.id.rb_urge_4:
        time = 4;
        break;
      case R.id.rb_urge_6:
        time = 6;
        break;
      case R.id.rb_urge_8:
        time = 8;
        break;
      case R.id.rb_urge_12:
        time = 12;
        break;
      case R.id.rb_urge_24:
        time = 24;
        break;
      case R.id.rb_urge_36:
        time = 36;
        break;
      case R.id.rb_urge_48:
        time = 48;
        break;
      default:
        break;
    }
    // Saves even when the value matches what was loaded.
    saveUrgeTime(time);
  }
}

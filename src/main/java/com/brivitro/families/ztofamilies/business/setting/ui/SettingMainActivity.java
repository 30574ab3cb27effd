/*
 * Hosts a single settings screen chosen by the "fragName" string. createRootFragment injects the
 * @Autowired fields from the Intent and then maps fragName through one if-else chain to a
 * fragment. That fragment comes from a FragmentNavigator factory, a route path, or a
 * ServiceLocator postcard. buildWatchParams turns Intent extras into video playback parameters for
 * the two video branches. onActivityResult forwards each result to every fragment and,
 * recursively, to their children.
 */
package com.brivitro.families.ztofamilies.business.setting.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.brivitro.componentlib.base.ui.ZtoBaseActivity;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.business.realname.view.SecurityDepositFragment;
import com.brivitro.families.ztofamilies.business.realname.view.SecurityDepositRechargeFragment;
import com.brivitro.families.ztofamilies.business.waybillProcess.ui.intercept.InterceptManagerFragment;
import com.brivitro.families.ztofamilies.PrintTemplateItem;
import com.brivitro.families.ztofamilies.WatchParams;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.families.ztofamilies.FragmentNavigator;
import com.brivitro.families.ztofamilies.StringUtils;
import com.alibaba.android.arouter.facade.Postcard;
import com.brivitro.router.annotation.Router;

import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

@Router(path = "kdcs://zrn/main/setting/activity")
public class SettingMainActivity extends ZtoBaseActivity {

  @Autowired
  public String fragName;
  @Autowired
  public boolean shouldBeFinish;
  @Autowired
  public String mThirdPartCompanyCode;
  @Autowired
  public String mSmsTemplateType;
  @Autowired
  public String mThirdPartCompanyName;
  @Autowired
  public boolean isFirstRecharge = true;
  @Autowired
  public PrintTemplateItem printTemplateItem;

  /**
   * Read from "EXT_DEVICE_POSITION" and passed on under the same key to the video select fragment.
   */
  @Autowired
  public int liveDevicePosition;

  @Override
  public int getLayoutId() {
    return R.layout.settings_activity_main;
  }

  @Override
  public SupportFragment createRootFragment() {
    // Injection must come first, because the branches below read the injected fields.
    ServiceLocator.getInstance().inject(this);
    // If fragName is still null after injection, the raw "fragName" extra is read directly.
    if (fragName == null) {
      fragName = getIntent().getStringExtra("fragName");
    }
    // A blank name yields no root fragment.
    if (StringUtils.isBlank(fragName)) {
      return null;
    }
    SupportFragment fragment = null;
    FragmentNavigator fragmentNavigator = new FragmentNavigator();
    // Most branches accept either the fragment's constant or a literal alias. Branches are tested
    // in order and the first match wins.
    if (ExCompanyBusinessApplyFragment.simpleName.equals(fragName) || "ExCompanyBusinessApplyFragment".equals(fragName)) {
      fragment = fragmentNavigator.newExCompanyBusinessApplyFragment();
    } else if (LadingCodeModeFragment.TAG.equals(fragName) || "LadingCodeModeFragment".equals(fragName)) {
      fragment = fragmentNavigator.newLadingCodeModeFragment();
    } else if (AboutUsFragment.TAG.equals(fragName) || "AboutUsFragment".equals(fragName)) {
      // 关于我们
      fragment = fragmentNavigator.newAboutUsFragment();
    } else if ("clazz_function_discern_ec".equals(fragName)) {
      // The four "clazz_function_*" names share one factory and differ only in the type string
      // they pass.
      fragment = fragmentNavigator.newFunctionSettingFragment("function_type_discern_ec");
    } else if ("clazz_function_save_pic".equals(fragName)) {
      fragment = fragmentNavigator.newFunctionSettingFragment("function_type_save_pic");
    } else if ("clazz_function_quick_save_pic".equals(fragName)) {
      fragment = fragmentNavigator.newFunctionSettingFragment("function_type_quick_save_pic");
    } else if ("clazz_function_quick_light".equals(fragName)) {
      fragment = fragmentNavigator.newFunctionSettingFragment("function_type_quick_light");
    } else if (DeviceManageFragment.TAG.equals(fragName) || "bluetoothPrinter".equals(fragName)) {
      // 设备管理
      fragment = fragmentNavigator.newDeviceManageFragment(shouldBeFinish);
    } else if (DHVideoWatcherFragment.TAG.equals(fragName) || "DHVideoWatcher".equals(fragName)) {
      // The DH and HK branches share buildWatchParams and differ only in the vendor they set.
      WatchParams params = buildWatchParams();
      params.vendor = "DH";
      fragment = fragmentNavigator.newVideoWatcherFragment(params);
    } else if (HiVideoWatcherFragment.TAG.equals(fragName) || "HKVideoWatcher".equals(fragName)) {
      // hk视频播放
      WatchParams params = buildWatchParams();
      params.vendor = "HK";
      fragment = fragmentNavigator.newVideoWatcherFragment(params);
    } else if (SwitchDomainFragment.TAG.equals(fragName) || "setting_switch_domain".equals(fragName)) {
      // 切换环境
      fragment = fragmentNavigator.newSwitchDomainFragment();
    } else if (BlacklistFragment.TAG.equals(fragName)) {
      // 黑名单
      fragment = fragmentNavigator.newBlacklistFragment();
    } else if (PrintLadingCodeFragment.TAG.equals(fragName) || "PrintLadingCodeFragment".equals(fragName)) {
      fragment = fragmentNavigator.newPrintLadingCodeFragment();
    } else if ("/setting/print_template_add/fragment".equals(fragName)) {
      // 添加打印模板
      fragment = fragmentNavigator.newPrintTemplateEditFragment(0, printTemplateItem);
    } else if ("/setting/print_template_list/fragment".equals(fragName)) {
      // 打印模板列表
      fragment = fragmentNavigator.newPrintTemplateListFragment();
    } else if ("/setting/print_template_edit/fragment".equals(fragName)) {
      // 编辑打印模板
      fragment = fragmentNavigator.newPrintTemplateEditFragment(1, printTemplateItem);
    } else if (MailManagerFragment.TAG.equals(fragName) || "mailManager".equals(fragName)) {
      fragment = fragmentNavigator.newMailManagerFragment();
    } else if ("print_order_manage".equals(fragName)) {
      // 打单管理
      fragment = fragmentNavigator.newPrintOrderManageFragment();
    } else if (InterceptManagerFragment.TAG.equals(fragName) || "InterceptManagerFragment".equals(fragName)) {
      // 拦截管理
      fragment = fragmentNavigator.newInterceptManagerFragment();
    } else if (UrgeTimeSettingFragment.TAG.equals(fragName) || "UrgeTimeSettingFragment".equals(fragName)) {
      // 催取时间设置
      fragment = fragmentNavigator.newUrgeTimeSettingFragment();
    } else if (CloudCallSettingFragment.TAG.equals(fragName) || "CloudCallSettingFragment".equals(fragName)) {
      // 云呼设置
      fragment = fragmentNavigator.newCloudCallSettingFragment();
    } else if ("AccountSettingFragment".equals(fragName)) {
      // 账号管理
      fragment = fragmentNavigator.newAccountSettingFragment();
    } else if (VideoTutorialFragment.TAG.equals(fragName) || "VideoTutorialFragment".equals(fragName)) {
      // 视频教程
      fragment = fragmentNavigator.newVideoTutorialFragment();
    } else if (SmsSettingFragment.TAG.equals(fragName) || "SmsSettingFragment".equals(fragName)) {
      // 短信设置
      fragment = fragmentNavigator.newSmsSettingFragment();
    } else if (OtherMailDetailFragment.TAG.equals(fragName)) {
      // Passes the company code and name injected from "companyCode" and "companyName".
      fragment = new FragmentNavigator().newOtherMailDetailFragment(mThirdPartCompanyCode, mThirdPartCompanyName);
    } else if (SmsTemplateFragment.TAG.equals(fragName)) {
      // 短信模板管理
      fragment = new FragmentNavigator().newSmsTemplateFragment(mSmsTemplateType);
    } else if (VideoManagerFragment.TAG.equals(fragName)) {
      // Built through a ServiceLocator postcard: the device bean extra is passed through from this
      // Intent together with the injected position, and the navigation result is cast to
      // SupportFragment.
      Postcard postcard = ServiceLocator.getInstance().build("/setting/video_select/fragment");
      postcard.withSerializable("EXT_DEVICE_BEAN", getIntent().getSerializableExtra("EXT_DEVICE_BEAN"));
      postcard.withInt("EXT_DEVICE_POSITION", liveDevicePosition);
      fragment = (SupportFragment) postcard.navigation();
    } else if (MonitorManagerFragment.TAG.equals(fragName) || "cloudMonitor".equals(fragName)) {
      // 云监控管理
      fragment = fragmentNavigator.byPath("/setting/monitor_manager/fragment");
    } else if ("RNModuleDebugFragment".equals(fragName)) {
      // rn module 调试入口
      fragment = fragmentNavigator.byPath("/setting/rn_debug/fragment");
    } else if (SecurityDepositFragment.TAG.equals(fragName) || "marginBalance".equals(fragName)) {
      // 保证金余额页面
      fragment = fragmentNavigator.byPath("/realname/security_deposit/fragment");
    } else if (SecurityDepositRechargeFragment.TAG.equals(fragName) || "MarginRecharge".equals(fragName)) {
      // 充值保证金页面
      Bundle bundle = new Bundle();
      // Carries the injected flag to the recharge fragment under the same key.
      bundle.putBoolean("isFirstRecharge", isFirstRecharge);
      fragment = fragmentNavigator.byPathWithArgs("/realname/security_deposit_recharge/fragment", bundle);
    } else if (HomeDeliverySettingFragment.TAG.equals(fragName) || "HomeDeliverySetting".equals(fragName)) {
      // 上门派送设置
      fragment = fragmentNavigator.newHomeDeliverySettingFragment();
    }
    // Null when no branch matched.
    return fragment;
  }

  // 构建一个WatchParams
  public final WatchParams buildWatchParams() {
    WatchParams params = new WatchParams();
    // 通用参数
    params.deviceName = getIntent().getStringExtra("deviceName");
    params.deviceSn = getIntent().getStringExtra("deviceSn");
    params.channelSn = getIntent().getStringExtra("channelSn");
    params.startTime = getIntent().getStringExtra("startTime");
    params.endTime = getIntent().getStringExtra("endTime");
    try {
      params.watchType = Integer.parseInt(getIntent().getStringExtra("watchType"));
    } catch (Exception e) {
      params.watchType = 1;
    }
    params.billCode = getIntent().getStringExtra("billCode");
    try {
      params.billCodeType = Integer.parseInt(getIntent().getStringExtra("billCodeType"));
    } catch (Exception e) {
      params.billCodeType = 1;
    }
    return params;
  }

  /**
   * Depth-first: each fragment receives the result before its children, and null entries in a
   * child list are skipped.
   */
  public final void dispatchResultToChildren(Fragment fragment, int requestCode, int resultCode, Intent data) {
    fragment.onActivityResult(requestCode, resultCode, data);
    List<Fragment> fragments = fragment.getChildFragmentManager().getFragments();
    for (Fragment childFragment : fragments) {
      if (null != childFragment) {
        dispatchResultToChildren(childFragment, requestCode, resultCode, data);
      }
    }
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    showDialog();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    // After super, every top-level fragment gets the result and its descendants do as well, so
    // fragments nested at any depth receive it.
    super.onActivityResult(requestCode, resultCode, data);

    FragmentManager fragmentManager = getSupportFragmentManager();
    // getFragments() is re-read on each pass, both for the size and for the element.
    for (int i = 0; i < fragmentManager.getFragments().size(); i++) {
      Fragment fragment = fragmentManager.getFragments().get(i);
      if (null != fragment) {
        dispatchResultToChildren(fragment, requestCode, resultCode, data);
      }
    }
  }
}

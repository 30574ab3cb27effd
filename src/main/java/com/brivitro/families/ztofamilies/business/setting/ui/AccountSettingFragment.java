/*
 * Account settings page: it binds its layout and routes taps to changing the phone number,
 * resetting the password, switching domain or logging out. The password reset is launched for a
 * result with request code 100, and onActivityResult shows a success toast only for that code with
 * RESULT_OK.
 */
package com.brivitro.families.ztofamilies.business.setting.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.ActivityFragmentFactory;
import com.brivitro.families.ztofamilies.DeviceManager;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.FragmentNavigator;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.SpHelper;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.StatusBarUtils;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.business.login.view.ForgotPwdActivity;
import com.brivitro.families.ztofamilies.business.login.view.ModifyPhoneFragment;
import com.brivitro.families.ztofamilies.databinding.SettingsFragAccountSetBinding;

public class AccountSettingFragment extends ZtoBaseFragment implements OnViewClickListener<Object> {

	public SettingsFragAccountSetBinding binding;

	@Override
	public void initData(Bundle savedInstanceState) {
		dispatchEventSimple(StatusBarStyle.light, R.string.account_mine_account_settings, -1, -1);
		//设置状态栏间颜色
		StatusBarUtils.setColor(requireActivity(), ResourceUtils.getColor(R.color.status_bar_light));
		//设置状态栏透明
		StatusBarUtils.setTransparent(requireActivity());

		binding = DataBindingUtil.bind(rootView);
		binding.setViewModel(new DialogBinder<>(this));
	}

	/**
	 * 退出登录
	 */
	public final void logout() {
		// A device MAC saved under CURR_DEVICE_MAC is unbound before logout; an empty or missing
		// value skips the unbind and goes straight to logout.
		String mac = SpHelper.getString("CURR_DEVICE_MAC");
		if (!TextUtils.isEmpty(mac)) {
			DeviceManager.getInstance().unbindDevice(mac);
		}
		UserManager.getInstance().logout(activity);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Other request codes and a cancelled reset are ignored.
		if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
			ToastUtils.showToast(R.string.basic_modify_success);
		}
	}

	@Override
	public void onViewClick(View view) {
		switch (view.getId()) {
			case R.id.account_set_phone:
				// ModifyPhoneFragment is opened by its tag with an empty argument string.
				new ActivityFragmentFactory().openFragment(ModifyPhoneFragment.TAG, "");
				break;
			case R.id.space2:
				// The current account goes in as extra_mobile and form_reset_pwd is set true;
				// request code 100 matches the check in onActivityResult.
				String phone = UserManager.getInstance().getUser().getAccount();
				Intent intent = new Intent(getContext(), ForgotPwdActivity.class);
				intent.putExtra("extra_mobile", phone);
				intent.putExtra("form_reset_pwd", true);
				startActivityForResult(intent, 100);
				break;
			case R.id.account_set_domain:
				new FragmentNavigator().navigateTo(SwitchDomainFragment.TAG);
				break;
			case R.id.account_set_logout:
				logout();
				break;
		}
	}

	@Override
	public void onItemClick(View v, Object item) {
	}

	@Override
	public int getLayoutId() {
		return R.layout.settings_frag_account_set;
	}
}

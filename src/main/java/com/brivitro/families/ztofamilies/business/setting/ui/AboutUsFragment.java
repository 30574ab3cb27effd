/*
 * Shows the about page: the app version, sharing, the terms pages, the contact entry and an update
 * check. initData injects dependencies and then calls initView, which binds the layout and starts
 * a VersionChecker. onLazyInitView later asks the view model for the about data. The checker and
 * view model call back through setVersionInfo, showLatestVersion, showDownloadProgress and
 * dismiss, and the version strings they store decide what the update row does when tapped.
 * onDestroyView closes any download dialog, releases the checker and clears the view model.
 */
package com.brivitro.families.ztofamilies.business.setting.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.AboutUs;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.AppUtils;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.DialogConfigManager;
import com.brivitro.families.ztofamilies.DialogManager;
import com.brivitro.families.ztofamilies.ActionDispatcher;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.ContactUsView;
import com.brivitro.families.ztofamilies.ContactUsViewModel;
import com.brivitro.families.ztofamilies.DeviceUtil;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.FragmentNavigator;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import com.brivitro.families.ztofamilies.QrShareRequest;
import com.brivitro.families.ztofamilies.QrShareRequestBuilder;
import com.brivitro.families.ztofamilies.QueryVersionUseCase;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.ShareMenu;
import com.brivitro.families.ztofamilies.ShareResultCallback;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.StatusBarUtils;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.UrlConstants;
import com.brivitro.families.ztofamilies.VersionChecker;
import com.brivitro.families.ztofamilies.business.common.dialog.VersionDialog;
import com.brivitro.families.ztofamilies.business.webview.ZtoWebActivity;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.marketdomin.entity.result.setting.AboutUsResult;
import com.brivitro.sso.utils.SsoTokenUtil;

public class AboutUsFragment extends ZtoBaseFragment implements ContactUsView,
		OnViewClickListener, ShareResultCallback, VersionChecker.Callback {

	public static final String TAG = AboutUsFragment.class.getSimpleName();

	public QueryVersionUseCase mQueryVersionUseCase;

	public ContactUsViewModel  mViewModel;

	/**
	 * Created by the first showDownloadProgress call and set back to null by dismiss, so a later
	 * download opens a fresh dialog.
	 */
	public VersionDialog versionDialog;

	public String downloadUrl;

	public String newVersion;

	/**
	 * Empty or null until setVersionInfo runs; the update row treats that as already up to date
	 * and only shows a toast.
	 */
	public String latestVersion;

	@Override
	public void setAboutUsResult(AboutUsResult aboutUsResult) {
		// Kept for the contact entry, which builds its navigation target from it; until it is set,
		// that entry passes null to buildUrl.
		this.aboutUsResult = aboutUsResult;
	}

	public AboutUsResult aboutUsResult;

	/** 检查更新 */
	public VersionChecker versionChecker;
	public DialogConfig dialogConfig;
	public DialogManager confirmDialog;
	public AboutUs binding;
	public ShareMenu sharePopup;

	@Override
	public void onLazyInitView(@Nullable Bundle savedInstanceState) {
		super.onLazyInitView(savedInstanceState);
		// Loading starts only when the fragment is first lazily shown, not in initData.
		loadAboutUs();
	}

	@Override
	public void showToast(String text, String code) {
		ToastUtils.showToast(text);
	}

	@Override
	public void setVersionInfo(String newVersion, String downloadUrl, String latestVersion, boolean forceUpdate) {
		this.newVersion=newVersion;
		this.downloadUrl=downloadUrl;
		this.latestVersion=latestVersion;
		// For example, newVersion "2.3.0" shows 新版本V2.3.0可更新 on the update row.
		binding.tabFourth.setMsgText("新版本V" + newVersion + "可更新");
	}

	@MainThread
	@Override
	public void showDownloadProgress(int progress) {
		// The dialog is created and shown only on the first progress update; later updates just
		// move its progress.
		if (versionDialog == null) {
			versionDialog = new VersionDialog(getContext());
			versionDialog.show();
		}
		versionDialog.updateProgress(progress);
	}

	@Override
	public void onSuccess(int channel) {
		ToastUtils.showToast(R.string.basic_share_success);
	}

	@Override
	public void dismiss() {
		// The null check makes repeat calls, such as the one from onDestroyView, do nothing.
		if (versionDialog != null) {
			versionDialog.dismiss();
			versionDialog = null;
		}
	}

	@Override
	public void error(String message) {
		ToastUtils.showToast(message);
	}

	public final void initView() {
		dispatchEventSimple(StatusBarStyle.light, R.string.settings_about_us_title, -1, -1);
		//设置状态栏间颜色
		StatusBarUtils.setColor(requireActivity(), ResourceUtils.getColor(R.color.status_bar_light));
		//设置状态栏透明
		StatusBarUtils.setTransparent(requireActivity());

		// binding is set before the checker starts, because setVersionInfo and showLatestVersion
		// write to binding.tabFourth.
		binding = DataBindingUtil.bind(rootView);
		binding.setModel(new DialogBinder<>(this));
		binding.setText("V" + AppUtils.getVersionName(activity));
		versionChecker = new VersionChecker(this, getLifecycleActivity(), mQueryVersionUseCase);
		versionChecker.start();
		//工信部域名备案链接
		binding.statusBar.setOnClickListener(this::onBeianClick);
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		//init di
		ComponentBuilder.Builder builder = ComponentBuilder.builder();
		// Injection runs before initView, which hands mQueryVersionUseCase to the VersionChecker.
		builder.appComponent(((App) activity.getApplication()).getAppComponent());
		builder.fragmentModule(new FragmentModule(this));
		builder.build().inject(this);

		initView();

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Closes any download dialog before the checker that drives it is released.
		dismiss();
		if (versionChecker != null) {
			versionChecker.release();
			versionChecker = null;
		}
		mViewModel.clear();
	}

	@Override
	public void onViewClick(View v) {
		switch (v.getId()) {
			case R.id.about_share:
				// On a PDA device a toast refuses sharing and the menu never opens.
				if (DeviceUtil.isPda()) {
					ToastUtils.showToast("把枪不支持分享！");
					break;
				}
				showSharePopup();
				break;

			case R.id.firstSpinner:
				// latestVersion stays empty until setVersionInfo supplies one, so the update
				// dialog opens only after a newer version has been reported.
				if (StringUtils.isEmpty(latestVersion)) {
					error("当前已是最新版本");
				} else {
					showUpdateDialog();
				}

				break;

			case R.id.about_service:
				// The service, privacy and agreement entries each append the union id to their
				// fixed URL before opening it in the web activity.
				ZtoWebActivity.startWithUrl(activity, SsoTokenUtil.getInstance(App.getInstance()).appendUnionId(UrlConstants.SERVICE_URL));
				break;

			case R.id.about_privacy:
				ZtoWebActivity.startWithUrl(activity, SsoTokenUtil.getInstance(App.getInstance()).appendUnionId(UrlConstants.PRIVACY_POLICY_URL));
				break;

			case R.id.about_user_agreement:
				ZtoWebActivity.startWithUrl(activity, SsoTokenUtil.getInstance(App.getInstance()).appendUnionId(UrlConstants.USER_AGREEMENT_URL));

				break;

			case R.id.about_contact:
				FragmentNavigator navigator = new FragmentNavigator();
				navigator.navigate(this, navigator.buildUrl(this.aboutUsResult));
				break;
		}
	}

	private void onBeianClick(View v) {
		ZtoWebActivity.startWithUrl(getContext(), "https://beian.miit.gov.cn/");
	}

	private void onShareTypeSelected(int type) {
		// Menu type 2 shares with isWechatF true; any other type passes false.
		shareWechat(type == 2);
	}


	public final void loadAboutUs() {
		mViewModel.loadAboutUs();
	}

	/**
	 * 检查更新
	 */
	private void queryVersion() {
		// Runs only as the confirm action of showUpdateDialog, with the latest version stored by
		// setVersionInfo.
		versionChecker.query(latestVersion);
	}

	/**
	 * 微信分享
	 */
	public final void shareWechat(boolean isWechatF) {
		String versionName = ResourceUtils.getString(R.string.settings_share_wx_title);
		String summary = ResourceUtils.getString(R.string.settings_share_wx_summary);
		String url =  "https://zgp.brivitro.com/download/com.brivitro.ztoFamily";
		// The request carries a fixed download URL, the share thumbnail and the title and summary
		// strings; this fragment is the callback, so onSuccess shows the success toast.
		QrShareRequest qr = new QrShareRequestBuilder(isWechatF).build(url, R.mipmap.ic_share_thumb, versionName, summary);
		ActionDispatcher.getInstance().dispatch(getContext(), qr, this);
	}


	public final void showSharePopup() {
		// Built on the first tap and reused afterwards.
		if (sharePopup == null) {
			sharePopup = new ShareMenu(getContext(), this::onShareTypeSelected);
		}
		sharePopup.show();
	}


	public final void showUpdateDialog() {
		// The config and dialog manager are built on first use and reused; only the message,
		// formatted from newVersion, changes on each call.
		if (dialogConfig == null) {
			dialogConfig = DialogConfigManager.getInstance().createConfig(true);
		}
		if (confirmDialog == null) {
			confirmDialog = new DialogManager(getFragmentManager());
		}
		String action = ResourceUtils.getString(R.string.settings_find_new_version, newVersion);
		confirmDialog.show(dialogConfig, this::queryVersion, action, downloadUrl);
	}

	@Override
	public void onItemClick(View v, Object item) {
	}

	@Override
	public int getLayoutId() {
		return R.layout.settings_frag_about_us;
	}

	@Override
	public void showLatestVersion() {
		binding.tabFourth.setMsgText("当前已是最新版本");
	}
}

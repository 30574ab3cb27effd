/*
 * Shows the account page: depot name and code, store approval status, and a set of entries that
 * open native fragments, activities or React Native pages through several routers. Data arrives in
 * two steps: the cached user from UserManager when the view is built, then MinePresenter callbacks
 * after refreshData. refreshData runs on every resume, whenever the fragment becomes visible
 * again, and on pull-to-refresh. A floating customer-service button is configured in initView and
 * is attached to its container only between onStart and onStop. Store name changes are received
 * from the event bus between initViews and onDestroyView.
 */
package com.brivitro.families.ztofamilies.business.main.view.frag;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivitro.componentlib.R;
import com.brivitro.componentlib.widget.SettingActionTab;
import com.brivitro.families.ztofamilies.AccountHelper;
import com.brivitro.families.ztofamilies.ApproveStatusManager;
import com.brivitro.families.ztofamilies.ActivityFragmentFactory;
import com.brivitro.families.ztofamilies.DeviceUtil;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.EventBusHelper;
import com.brivitro.families.ztofamilies.EventTracker;
import com.brivitro.families.ztofamilies.FloatingAssistantManager;
import com.brivitro.families.ztofamilies.FloatingViewClickListener;
import com.brivitro.families.ztofamilies.FragmentNavigator;
import com.brivitro.families.ztofamilies.FragmentRouter;
import com.brivitro.families.ztofamilies.MinePresenter;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.StoreInfoChangedEvent;
import com.brivitro.families.ztofamilies.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.UrlConstants;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.business.account.ui.WxOfficialAccountsFragment;
import com.brivitro.families.ztofamilies.business.activity.ui.MyRedPacketsFragment;
import com.brivitro.families.ztofamilies.business.main.view.MainActivity;
import com.brivitro.families.ztofamilies.business.main.view.widget.ConfirmCallDialog;
import com.brivitro.families.ztofamilies.business.main.view.widget.floatingview.FloatingMagnetView;
import com.brivitro.families.ztofamilies.business.setting.SettingActivity;
import com.brivitro.families.ztofamilies.business.setting.ui.AboutUsFragment;
import com.brivitro.families.ztofamilies.business.setting.ui.MailManagerFragment;
import com.brivitro.families.ztofamilies.business.setting.ui.PrintLadingCodeFragment;
import com.brivitro.families.ztofamilies.business.waybillProcess.ui.intercept.InterceptManagerFragment;
import com.brivitro.families.ztofamilies.business.webview.ZtoWebActivity;
import com.brivitro.families.ztofamilies.databinding.AccountFragMineBinding;
import com.brivitro.framework.zrn.LegoReactRouter;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.marketdomin.entity.result.NewApproveStatusResult;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的界面
 *
 */
public class MineFragment extends BaseMainFragment implements ConfirmCallDialog.CallConfirmListener,
        OnViewClickListener<Object> {

    public AccountFragMineBinding binding;
    public MinePresenter presenter;
    /**
     * Starts as the cached user from UserManager and is replaced by each presenter result. While
     * it is null, the user-dependent views keep their layout defaults and the device-management
     * entry does nothing.
     */
    public CurrentUserInfo userInfo;
    /**
     * Latest approval result, or null after the presenter reports the store as unverified.
     */
    public NewApproveStatusResult approveStatus;
    public SettingActionTab realNameTab;
    public SwipeRefreshLayout refreshLayout;

    /**
     * Helpers that onViewClick uses to open screens by tag or by route.
     */
    public FragmentNavigator fragmentNavigator = new FragmentNavigator();
    public AccountHelper businessNavigator = new AccountHelper();

    public static MineFragment newInstance() {
        return new MineFragment();
    }


    @Override
    public void onRealNameUnverified() {
        // 未实名
        realNameTab.setMsgText("未实名");
        // Clearing the stored result stops an earlier approval status from outliving an unverified
        // report.
        approveStatus = null;
    }

    /**
     * Both requests are sent together, and their results come back separately through this class's
     * presenter callbacks.
     */
    public final void refreshData() {
        presenter.loadUserInfo();
        presenter.loadApproveStatus();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Injection must come first so that presenter is set before any refresh or callback uses
        // it.
        createFragmentComponent().injectMineFragment(this);
        EventBusHelper.getDefault().register(this);
        initData();
        initView();
    }

    public final void initData() {
        userInfo = UserManager.getInstance().getCurrentUser();
    }

    public final void initView() {
        // Binds the rootView that is already inflated instead of inflating a new one.
        binding = DataBindingUtil.bind(rootView);
        binding.setViewModel(new DialogBinder<>(this));

        refreshLayout = binding.refreshLayout;
        // Kept in fields for updateUserInfoView and the presenter callbacks; onDestroyView clears
        // both.
        realNameTab = binding.tabRealName;

        updateUserInfoView();
        String phone = UrlConstants.getServicePhone();
        // With no configured service phone, the number line is hidden rather than shown empty.
        if (!TextUtils.isEmpty(phone)) {
            binding.tvServicePhone.setText(phone);
        } else {
            binding.tvServicePhone.setVisibility(View.GONE);
        }
        binding.partnerEntry.setVisibility(View.GONE);

        binding.versionTab.setMsgText("V4.38.2");

        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // A pull runs the same reload as onResume, but only this path leaves the layout in its
        // refreshing state, which onRefreshFinished checks.
        refreshLayout.setOnRefreshListener(this::refreshData);

        initAssistant();
    }

    @Override
    public void onApproveStatusResult(NewApproveStatusResult storeApproveResult) {
        approveStatus = storeApproveResult;
        // The result is also stored in ApproveStatusManager, which makes it available outside this
        // fragment.
        ApproveStatusManager.getInstance().setApproveStatus(storeApproveResult);
        binding.approveStatusTab.setMsgText(storeApproveResult.storeFinalStatusDesc);
        realNameTab.setMsgText(approveStatus.storeFinalStatusDesc);
    }

    @Override
    public void onRefreshFinished() {
        // Only a user pull leaves the layout refreshing, so reloads started by onResume or
        // onHiddenChanged finish without the success toast.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
            ToastUtils.show(R.string.basic_update_success);
        }
    }

    /**
     * Configures the shared FloatingAssistantManager once per view; the button appears on this
     * screen only after onStart attaches it to the container.
     */
    public final void initAssistant() {
        // 初始化浮动客服组件
        FloatingAssistantManager.get().setLayout(R.layout.floating_zto_customer_service);
        FloatingAssistantManager.get().setIcon(R.mipmap.main_ic_assistant);
        FloatingAssistantManager.get().add();
        FloatingAssistantManager.get().setListener(new FloatingViewClickListener() {
            @Override
            public void onClick(FloatingMagnetView magnetView) {
                EventTracker.getInstance().track("click_customer_service");
                String phone = "https://online.app.example?configId=YOUR_CONFIG_ID";
                // The click is recorded first, and then the online service page opens in the
                // in-app web activity.
                ZtoWebActivity.startWithUrl(getContext(), phone);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onStop, which detaches the floating view from binding.floatingContainer, runs before
        // onDestroyView in the fragment lifecycle, so the binding is still bound at that point.
        binding.unbind();
        presenter.destroy();
        EventBusHelper.getDefault().unregister(this);
        realNameTab = null;
        refreshLayout = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding and showing through a fragment transaction does not resume this fragment, so
        // becoming visible again reloads the data the same way onResume does.
        if (!hidden) {
            refreshData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attached only while the fragment is started, and paired with the detach in onStop.
        FloatingAssistantManager.get().attach(binding.floatingContainer);
    }

    @Override
    public void onStop() {
        super.onStop();
        FloatingAssistantManager.get().detach(binding.floatingContainer);
    }

    @Override
    public void onViewClick(View v) {
        // Dispatches on the clicked view id. Most entries record an EventTracker event and then
        // open a React Native page, a routed activity or a fragment by tag; ids not listed reach
        // default and do nothing.
        switch (v.getId()) {
            case R.id.tv_edit:
                LegoReactRouter.getInstance().open("https://rn.app.example/com.tx.supermarket/index.html?platform=android&navTitle=修改门店信息&moduleName=StoreDetailPage&hideNav=true");
                break;
            case R.id.rl_approve_status:
                LegoReactRouter.getInstance().open("https://rn.app.example/rn.tuxi.kdcs.lifecycle/index.html?platform=android&navTitle=门店状态&moduleName=StoreStatusPage&hideNav=true");
                break;
            case R.id.cv_recharge_center:
                EventTracker.getInstance().track("click_recharge_center");
                new FragmentRouter().open("/sms/management/main/activity");
                break;
            case R.id.rl_service:
                fragmentNavigator.openFragment(AboutUsFragment.TAG);
                break;
            case R.id.tv_smart_depot_depot_number:
                // Copies the depot code as currently shown in tvDepotCode, so it matches the last
                // updateUserInfoView.
                ClipboardManager cmb = (ClipboardManager) getLifecycleActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("depotCode", binding.tvDepotCode.getText().toString()));
                ToastUtils.showText(ResourceUtils.getString(R.string.basic_clip_successful), getContext());
                break;
            case R.id.rl_real_name:
                // In compact mode the settings entry opens a React Native settings page; otherwise
                // it starts the native SettingActivity.
                if (DeviceUtil.isCompactMode()) {
                    LegoReactRouter.getInstance().open("https://rn.app.example/com.tx.supermarket/index.html?platform=android&navTitle=快超设置&moduleName=AppSettingPage&hideNav=true");
                } else {
                    EventTracker.getInstance().track("click_kdcs_settings");
                    launchActivity(getContext(), SettingActivity.class);
                }
                break;
            case R.id.cv_help_feedback:
                EventTracker.getInstance().track("click_help_feedback");
                fragmentNavigator.navigate("/settings/help_center/activity");
                break;
            case R.id.rl_pickup_by_scan_qr:
                EventTracker.getInstance().track("click_pickup_by_scan_qr");
                businessNavigator.openOfficialAccounts(getLifecycleActivity(), WxOfficialAccountsFragment.TAG);
                break;
            case R.id.rl_my_red_packet:
                EventTracker.getInstance().track("click_my_red_packet");
                new ActivityFragmentFactory().openWithExtra("/activity/main/activity", "fragName", MyRedPacketsFragment.TAG);
                break;
            case R.id.rl_store_statistics:
                EventTracker.getInstance().track("click_store_statistics");
                businessNavigator.openStatistics(1, getContext());
                break;
            case R.id.rl_mailing_manage:
                EventTracker.getInstance().track("click_mailing_manage");
                fragmentNavigator.openFragment(MailManagerFragment.TAG);
                break;
            case R.id.rl_wb_bill_intercept:
                EventTracker.getInstance().track("click_wb_bill_intercept");
                fragmentNavigator.openFragment(InterceptManagerFragment.TAG);
                break;
            case R.id.rl_print_lading_code:
                EventTracker.getInstance().track("click_print_lading_code");
                fragmentNavigator.openFragment(PrintLadingCodeFragment.TAG);
                break;
            case R.id.spacer:
                fragmentNavigator.openFragment("RNModuleDebugFragment");
                break;
            case R.id.rl_setting:
                EventTracker.getInstance().track("click_menu_right_setting");
                fragmentNavigator.openFragment("AccountSettingFragment");
                break;
            case R.id.rl_my_bag:
                EventTracker.getInstance().track("click_my_wallet");
                LegoReactRouter.getInstance().open("https://rn.app.example/rn.tuxi.kdcs.wallet/index.html?platform=android&navTitle=我的钱包&moduleName=MyWalletPage&hideNav=true");
                break;
            case R.id.rl_store_manager:
                EventTracker.getInstance().track("click_store_manage");
                LegoReactRouter.getInstance().open("https://rn.app.example/com.tx.supermarket/index.html?platform=android&navTitle=门店管理&moduleName=StoreManagePage&hideNav=true");
                break;
            case R.id.rl_device_manager:
                EventTracker.getInstance().track("click_device_manage");
                // Does nothing while no user is loaded. Depot code and name are URL-encoded into
                // the query.
                if (userInfo != null) {
                    LegoReactRouter.getInstance().open("https://rn.app.example/com.tx.supermarket/index.html?platform=android&navTitle=设备管理&moduleName=DeviceManagePage&hideNav=true&depotCode="+Uri.encode(userInfo.getDepotCode())+"&depotName="+Uri.encode(userInfo.getDepotName()));
                }
                break;
            case R.id.rl_client_manage:
                EventTracker.getInstance().track("click_blacklist_manage");
                LegoReactRouter.getInstance().open("https://rn.app.example/kdcs6666expconfig/index.html?platform=android&navTitle=客户管理&moduleName=ClientManagePage&hideNav=true");
                break;
            default:
                break;
        }
    }

    public final void updateUserInfoView() {
        // With no user loaded, nothing is changed and every entry keeps its layout default.
        if (userInfo != null) {
            binding.tvDepotName.setText(userInfo.getDepotName());
            binding.tvDepotCode.setText(userInfo.getDepotCode());

            // Limited mode hides this entry; the method never sets it back to visible.
            if (DeviceUtil.isLimitedMode()) {
                binding.limitedModeEntry.setVisibility(View.GONE);
            }

            boolean isUhf = !DeviceUtil.isLimitedMode();
            // The real-name tab, the manager entry and its divider follow one rule: they are shown
            // only outside limited mode and for a store manager. Example: a manager in limited
            // mode sees none of the three but still sees the store-manage entry, which depends on
            // the manager flag alone.
            boolean showRealNameEntrance =  isUhf && userInfo.isStoreManager();
            realNameTab.setVisibility(showRealNameEntrance ? View.VISIBLE : View.GONE);
            binding.managerEntry.setVisibility(showRealNameEntrance ? View.VISIBLE : View.GONE);
            binding.managerDivider.setVisibility(showRealNameEntrance ? View.VISIBLE : View.GONE);
            binding.storeManageEntry.setVisibility(userInfo.isStoreManager() ? View.VISIBLE : View.GONE);
            binding.storeHeader.setEnabled(userInfo.isStoreManager());
            // The approval tab is hidden on every update; onApproveStatusResult only changes its
            // text.
            binding.approveStatusTab.setVisibility(View.GONE);
        }
    }

    @Override
    public void onUserInfoLoaded(CurrentUserInfo userInfo) {
        // Replacing the cached user means later clicks, such as device management, use the fresh
        // depot code and name.
        this.userInfo = userInfo;
        updateUserInfoView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.account_frag_mine;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateImageStoreInfo(StoreInfoChangedEvent event) {
        // The event only acts as a signal: the name is read again from UserManager, and an empty
        // name leaves the current text unchanged.
        if (event == null) {
            return;
        }
        CurrentUserInfo userInfo = UserManager.getInstance().getCurrentUser();
        if (userInfo != null) {
            String stationName = userInfo.getDepotName();
            if (!TextUtils.isEmpty(stationName)) {
                binding.tvDepotName.setText(stationName);
            }
        }
    }

    @Override
    public void onItemClick(View v, Object item) {

    }

    /**
     * The cast requires the host activity to be MainActivity, whose RxPermissions requests
     * CALL_PHONE. If permission is granted, the call starts only when the trimmed number is not
     * empty; if it is denied, a toast is shown instead.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onConfirm(String phone) {
        ((MainActivity) getLifecycleActivity()).getRxPermissions().request(Manifest.permission.CALL_PHONE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(@NonNull Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    if (!StringUtils.isEmpty(phone.trim())) {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                        startActivity(intent);
                    }
                } else {
                    showToast(R.string.basic_cant_locate_denied);
                }
            }
        });
    }
}

/*
 * Builds a store menu screen whose rows depend on menuType: 0 shows store management, hiding
 * editing rows for users who are not store managers, and 1 shows statistics. Clicks open one of
 * three kinds of page. Staff management opens through LegoReactRouter, salesman and store pages
 * open through AccountHelper, and the other entries open web pages. Those web URLs carry the SSO
 * access token, depot code and user id, followed by a union id appended by SsoTokenUtil. The
 * current user is read once in initData and reused by initView and buildWebUrl.
 */
package com.brivitro.families.ztofamilies.business.setting.ui;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.AccountHelper;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.OnItemChildClickListener;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.RouterManager;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.StatusBarUtils;
import com.brivitro.families.ztofamilies.UrlConstants;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.business.account.ui.HierarchicalStoreFragment;
import com.brivitro.families.ztofamilies.business.account.ui.SalesmanManagerFragment;
import com.brivitro.families.ztofamilies.business.webview.ZtoWebActivity;
import com.brivitro.families.ztofamilies.databinding.AccountFragStoreManageBinding;
import com.brivitro.framework.zrn.LegoReactRouter;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.sso.Sso;
import com.brivitro.sso.entity.TokenInfoResult;
import com.brivitro.sso.utils.SsoTokenUtil;

import java.net.URLEncoder;

public class StoreManageFragment extends ZtoBaseFragment implements OnViewClickListener, OnItemChildClickListener {

    public static final String TAG = StoreManageFragment.class.getSimpleName();

    public AccountFragStoreManageBinding binding;
    public CurrentUserInfo userInfo;
    public Sso mSso;

    /**
     * Set from the "store_menu_type" argument by StoreManageFragment$$ARouter$$Autowired.inject. A
     * value of 0 means store management and 1 means statistics.
     */
    @Autowired
    public int menuType;

    @Override
    public void onFragmentInit(Bundle savedInstanceState) {
        // Order matters: initView reads userInfo, so initData has to run first.
        ServiceLocator.getInstance().inject(this);
        ComponentBuilder
                .builder()
                .appComponent(((App) activity.getApplication()).getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
        initData();
        initView();
    }

    public final void initData() {
        userInfo = UserManager.getInstance().getCurrentUser();
    }

    public final void initView() {
        binding = (AccountFragStoreManageBinding) DataBindingUtil.bind(rootView);
        binding.setAccount(new DialogBinder<>(this));
        // title stays -1 when menuType is neither 0 nor 1, and is passed on as-is.
        int title = -1;
        if (menuType == 0) {
            title = R.string.account_store_manage;
            binding.settingFourView.setVisibility(View.GONE);
            // Users who are not store managers lose the modify row and the second settings row.
            if (!userInfo.isStoreManager()) {
                binding.stModify.setVisibility(View.GONE);
                binding.settingTwo.setVisibility(View.GONE);
            }
        } else if (1 == menuType) {
            title = R.string.account_store_statistics;
            binding.llTop.setVisibility(View.GONE);
            binding.settingFourView.setVisibility(View.VISIBLE);
        }
        dispatchEventSimple(StatusBarStyle.light, title, -1, -1);

        StatusBarUtils.setStatusBarColor(requireActivity(), ResourceUtils.getColor(R.color.status_bar_light));
        StatusBarUtils.setLightMode(requireActivity());
    }

    @Override
    public int getLayoutId() {
        return R.layout.account_frag_store_manage;
    }

    @Override
    public void onViewClick(View v) {
        AccountHelper helper = new AccountHelper();
        switch (v.getId()) {
            case R.id.st_staff_manage://员工管理
                LegoReactRouter.getInstance().open("https://rn-host.example/com.tx.supermarket/index.html?platform=android&navTitle=员工管理&moduleName=StaffManagePage&hideNav=true");
                break;
            case R.id.st_salesman://业务员
                helper.openPage(getLifecycleActivity(), SalesmanManagerFragment.TAG);
                break;
            case R.id.st_store_manage://门店管理
                helper.openPage(getLifecycleActivity(), HierarchicalStoreFragment.TAG);
                break;
            case R.id.tip://业务统计
                // The built URL, with its own query, is URL-encoded as one value of the "url"
                // route parameter, so its ? and & are not read as the route's own parameters.
                String url = buildWebUrl(UrlConstants.STATISTICS_URL);
                RouterManager.getInstance()
                        .build("BUSINESS_STATISTICS")
                        .withParam("url", URLEncoder.encode(url))
                        .navigation();
                break;
            case R.id.st_this_store://本店
                ZtoWebActivity.startWithUrl(getContext(), buildWebUrl(UrlConstants.STORE_URL));
                break;
            case R.id.dividerView3://门店动态
                // Reads the user again instead of using userInfo, and does nothing when no user is
                // logged in. A missing token leaves iamToken empty. For example, the result is
                // STORE_INDEX_BASE_URL + "/#/storeIndex?depotCode=D1&userId=U1&iamToken=T".
                CurrentUserInfo currentUser = UserManager.getInstance().getCurrentUser();
                if (currentUser == null) return;
                TokenInfoResult storeToken = mSso.getTokenInfo();
                String resultUrl = UrlConstants.STORE_INDEX_BASE_URL +
                        "/#/storeIndex?depotCode=" +
                        currentUser.getDepotCode() +
                        "&userId=" +
                        currentUser.getId() +
                        "&iamToken=" +
                        (storeToken != null ? storeToken.getAccessToken() : "");
                resultUrl = SsoTokenUtil.getInstance(App.getAppContext()).appendUnionId(resultUrl);
                ZtoWebActivity.startWithTitle(getContext(), resultUrl, "close");
                break;
        }
    }

    @Override
    public void onItemChildClick(View view, Object t) {

    }

    public final String buildWebUrl(String url) {
        // Both default to empty, so a missing token gives "?iamToken=&depotCode=D1&userId=". Here
        // userId comes from the token info, not from the current user.
        String tokenp = "";
        String userId = "";
        TokenInfoResult tokenInfo = mSso.getTokenInfo();
        if (tokenInfo != null) {
            tokenp = tokenInfo.getAccessToken();
            userId = tokenInfo.getUserId();
        }
        // "?" is appended unconditionally, so the given URL must not already have a query. For
        // example, a base B becomes B?iamToken=T&depotCode=D1&userId=U1 before the union id is
        // added.
        url += ("?iamToken=" + tokenp + "&depotCode=" + userInfo.getDepotCode() + "&userId=" + userId);
        url = SsoTokenUtil.getInstance(App.getAppContext()).appendUnionId(url);
        return url;
    }
}

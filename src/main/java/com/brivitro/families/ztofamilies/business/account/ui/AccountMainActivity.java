/*
 * An activity with no page of its own that shows one account or store screen, chosen by the
 * fragName extra. createRootFragment first injects the intent extras into the autowired fields,
 * then matches fragName against the known fragment tags. It builds the matching fragment through
 * PageNavigator. When fragName is missing or matches no tag, no root fragment is returned.
 */
package com.brivitro.families.ztofamilies.business.account.ui;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.brivitro.componentlib.base.ui.ZtoBaseActivity;
import com.brivitro.families.ztofamilies.PageNavigator;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.families.ztofamilies.business.setting.ui.StoreManageFragment;
import com.brivitro.router.annotation.Router;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 账户
 */
@Router(path = "kdcs://zrn/main/account/activity")
public class AccountMainActivity extends ZtoBaseActivity {

    /**
     * Selects the root fragment. Some targets also accept a literal alias besides the fragment's
     * TAG.
     */
    @Autowired()
    public String fragName;

    /**
     * Only the login fragment uses this value.
     */
    @Autowired()
    public String loginName;

    /**
     * Menu type for the store management page. It stays at 0 unless the intent supplies it.
     */
    @Autowired(name = "store_menu_type")
    public int menuType;


    @Override
    public void initData(Bundle savedInstanceState) {
        initStatusBar();
    }

    @Override
    public SupportFragment createRootFragment() {
        // This must run before the fragName check, because these fields are filled only here.
        ServiceLocator.getInstance().inject(this);
        if (fragName == null) return null;
        PageNavigator pageNavigator = new PageNavigator();
        if (LoginFragment.TAG.equals(fragName) || "login".equals(fragName)) {
            return pageNavigator.newLoginFragment(loginName);
        }
        if (FansFragment.TAG.equals(fragName)) {
            return pageNavigator.newFansFragment();
        }
        if (WxOfficialAccountsFragment.TAG.equals(fragName) || "WxOfficialAccountsFragment".equals(fragName)) {
            return pageNavigator.newWxOfficialAccountsFragment();
        }
        if (StaffManagerFragment.TAG.equals(fragName)) {
            return pageNavigator.newStaffManagerFragment();
        }
        if (SalesmanManagerFragment.TAG.equals(fragName)) {
            return pageNavigator.newSalesmanManagerFragment();
        }
        if (HierarchicalStoreFragment.TAG.equals(fragName)) {
            return pageNavigator.newHierarchicalStoreFragment();
        }
        if (StoreManageFragment.TAG.equals(fragName)) {
            // The store menu type may also arrive as a string extra, which getIntExtra does not
            // read. For example "3" sets menuType to 3. A value that does not parse keeps the
            // earlier value.
            if (getIntent() != null && getIntent().getStringExtra("store_menu_type") != null) {
                try {
                    menuType = Integer.parseInt(getIntent().getStringExtra("store_menu_type"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return pageNavigator.newStoreManageFragment(this, menuType);
        }
        if (StoreExponentFragment.TAG.equals(fragName)) {
            return pageNavigator.newStoreExponentFragment();
        }
        return null;
    }


    @Override
    public int getLayoutId() {
        return R.layout.common_content_activity;
    }
}

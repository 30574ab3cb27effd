/*
 * Shows a tabbed page of three child fragments created by AccountHelper, one for each tab title,
 * in a ViewPager tied to a TabLayout. The title's right button opens the page from
 * wxAccountIntent, and the help button navigates with a request code.
 */
package com.brivitro.families.ztofamilies.business.account.ui;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.WxOfficialAccounts;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.business.pending.adapter.PendingFragmentAdapter;
import com.brivitro.families.ztofamilies.FragmentNavigator;
import com.brivitro.families.ztofamilies.AccountHelper;

import java.util.ArrayList;
import java.util.List;

public class WxOfficialAccountsFragment extends ZtoBaseFragment {
    public static final String TAG = WxOfficialAccountsFragment.class.getSimpleName();

    public WxOfficialAccounts binding;
    /**
     * titles and fragments are parallel lists: index i of each forms one tab, so a tab is added to
     * both at the same position.
     */
    public List<String> titles = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();

    @Override
    public void onPrepare(Bundle savedInstanceState) {
        initView();
    }

    public final void initView() {
        setStatusBarColor(R.color.white);
        dispatchEvent(StatusBarStyle.light, R.string.account_wx_official_accounts,
                R.string.account_wx_official_accounts_men, -1, true);
        binding = DataBindingUtil.bind(rootView);
        titles.add("门店取件码");
        titles.add("门店粉丝码");
        titles.add("快超公众号");
        // The keys given to createFragment follow the same order as the titles above, which pairs
        // each page with its label.
        fragments.add(new AccountHelper().createFragment("shop_small_program"));
        fragments.add(new AccountHelper().createFragment("shop_fans"));
        fragments.add(new AccountHelper().createFragment("shop_public"));
        // The child fragment manager is used because the pages live inside this fragment, not
        // directly in the activity.
        PendingFragmentAdapter adapter = new PendingFragmentAdapter(getChildFragmentManager(), fragments, titles);
        binding.viewPager.setAdapter(adapter);
        // setupWithViewPager creates the tabs from the pager adapter's page titles, which is why
        // titles is passed to the adapter.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public void onTitleRightClick(View v) {
        super.onTitleRightClick(v);
        AccountHelper helper = new AccountHelper();
        helper.openPage(this, helper.wxAccountIntent());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onTitleHelpClick() {
        FragmentNavigator navigator = new FragmentNavigator();
        navigator.navigateForResult(activity, 6);
    }

    @Override
    public int getLayoutId() {
        return R.layout.account_frag_wx_official_accounts;
    }
}

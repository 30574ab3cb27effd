/*
 * Hosts a tab bar over a view pager whose pages come from ExpCompanyBusApplyPagerAdapter, after
 * setting the status bar color and title.
 */
package com.brivitro.families.ztofamilies.business.setting.ui;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.business.setting.adapter.ExpCompanyBusApplyPagerAdapter;
import com.brivitro.families.ztofamilies.databinding.SettingsFragExCompanyBusinessApplyBinding;

//快递公司广播
public class ExCompanyBusinessApplyFragment extends ZtoBaseFragment {

    /**
     * Holds the simple class name of ExCompanyDataManagerFragment.
     */
    public static final String simpleName = ExCompanyDataManagerFragment.class.getSimpleName();
    public SettingsFragExCompanyBusinessApplyBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.settings_frag_ex_company_business_apply;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        // Binds the already inflated rootView; the binding must exist before the pager and tab
        // layout are read from it.
        binding = DataBindingUtil.bind(rootView);
        setStatusBarColor(R.color.colorPrimary);
        dispatchEventSimple(StatusBarStyle.light, R.string.settings_ex_company_data_push_manager_title, -1, -1);

        ExpCompanyBusApplyPagerAdapter pagerAdapter = new ExpCompanyBusApplyPagerAdapter(getContext(), getChildFragmentManager());
        // The pager gets its adapter before setupWithViewPager, which builds the tabs from that
        // adapter's page titles.
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }
}

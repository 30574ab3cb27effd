/*
 * Base for tab screens that pair a TabLayout with a ViewPager of child fragments. A subclass fills
 * fragments, titles, tabLayout and viewPager, then calls setupViewPager, which builds the adapter
 * on the child fragment manager and links the tabs to the pager.
 */
package com.brivitro.families.ztofamilies.base;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.res.widget.adapter.BaseTabVpFragAdapter;

import java.util.List;

public abstract class ZtoTabBaseFragment extends ZtoBaseFragment {
    public List<Fragment> fragments;
    public BaseTabVpFragAdapter pagerAdapter;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public List<String> titles;

    public void setupViewPager() throws Exception {
        // Throws if either list is null or empty.
        if (fragments == null || fragments.size() == 0) {
            throw new Exception("数据不能为空");
        }
        if (titles == null || titles.size() == 0) {
            throw new Exception("数据不能为空");
        }
        // The child fragment manager makes the pages children of this fragment.
        pagerAdapter = new BaseTabVpFragAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(getOffscreenPageLimit());
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Pages kept alive on each side of the current one; ViewPager raises any value below 1 to 1.
     */
    public int getOffscreenPageLimit() {
        return 1;
    }
}

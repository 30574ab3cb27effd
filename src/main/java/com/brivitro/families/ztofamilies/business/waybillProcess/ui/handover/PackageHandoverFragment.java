/*
 * Shows handover packages in two tabs, pending and collected, each an OverFragment paged by a
 * ViewPager. onPrepare builds both titles and both fragments: createOverFragment(false) for the
 * first and createOverFragment(true) for the second. It registers this class as the tab count
 * listener of each. onViewCreated binds the views and connects TabLayout and ViewPager through
 * PendingFragmentAdapter, reading titles at index 0 and 1, so titles must already hold both
 * entries by then. The right toolbar icon opens HandoverSearchFragment.
 */
package com.brivitro.families.ztofamilies.business.waybillProcess.ui.handover;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.FragmentFactory;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.TabCountListener;
import com.brivitro.families.ztofamilies.business.pending.adapter.PendingFragmentAdapter;
import com.brivitro.families.ztofamilies.business.pending.ui.OverFragment;
import com.brivitro.framework.zrn.R;

import java.util.ArrayList;
import java.util.List;

public class PackageHandoverFragment extends ZtoBaseFragment implements TabCountListener {

    public final static String TAG = PackageHandoverFragment.class.getSimpleName();
    @BindView(R.id.tab_layout)
    public TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    public ViewPager mViewPager;
    /**
     * fragments and titles share their order: index 0 is the pending page and index 1 the
     * collected page. setTabTitleCount depends on that pairing.
     */
    public List<OverFragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();

    public PendingFragmentAdapter pagerAdapter;
    public OverFragment firstFragment, secondFragment;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_package_handover;
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        new FragmentFactory().openFragment(HandoverSearchFragment.TAG);
    }

    /**
     * The title is rebuilt from the stored base title each time, so counts never stack. For
     * example, index 0 with count 5 gives the pending title followed by "(5)".
     */
    public final void setTabTitleCount(int index, int count) {
        TabLayout.Tab tab = mTabLayout.getTabAt(index);
        // An index with no tab is skipped by the null check. Any exception while building the text
        // is printed, and the tab keeps its old title.
        if (tab != null) {
            try {
                tab.setText(titles.get(index) + "(" + count + ")");
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    public void initView() {
        dispatchEventSimple(StatusBarStyle.light, R.string.handover_title, -1, R.mipmap.handover_ic_search);
        setStatusBarColor(R.color.white);
    }

    @Override
    public void onPrepare(@Nullable Bundle saveInstance) {
        initView();
        titles.add(getResources().getString(R.string.handover_tab_pending));
        titles.add(getResources().getString(R.string.handover_tab_collected));
        // false and true select the pending and collected variants, in the same order as the
        // titles added above.
        firstFragment = (OverFragment) new FragmentFactory().createOverFragment(false);
        firstFragment.setTabCountListener(this);
        fragments.add(firstFragment);
        secondFragment = (OverFragment) new FragmentFactory().createOverFragment(true);
        secondFragment.setTabCountListener(this);
        fragments.add(secondFragment);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, getView());
        // setupWithViewPager below rebuilds the tab list from the pager adapter. From then on, the
        // tab titles come from the adapter, which is given these same titles.
        mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(0)));
        mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(1)));
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        pagerAdapter = new PendingFragmentAdapter(getChildFragmentManager(),
                fragments,
                titles);
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void onTabCountChanged(int count, int index) {
        // Negative indexes are ignored. Any other index rewrites that tab's title with the new
        // count.
        if (index > -1) {
            setTabTitleCount(index, count);
        }
    }
}

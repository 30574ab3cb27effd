/*
 * Hosts the urge-pending screen: a toolbar, a tab row and a view pager with two UrgedFragment
 * pages created with urgedStatus 0 and 1. Each page reports its item count back through
 * onCountChanged. That call maps the key to a tab index and rewrites the tab title as
 * "title(count)". Titles are loaded before the pager is built, because the tabs and the pager
 * adapter read them by index.
 */
package com.brivitro.families.ztofamilies.business.pending.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.brivitro.families.ztofamilies.LifecycleCallbacks;
import com.brivitro.families.ztofamilies.StockCountPresenter;
import com.brivitro.families.ztofamilies.StockCountView;
import com.brivitro.families.ztofamilies.base.FBaseActivity;
import com.brivitro.families.ztofamilies.business.pending.adapter.PendingFragmentAdapter;
import com.brivitro.framework.original.R;
import com.brivitro.marketdomin.entity.result.StockCountResult;
import com.brivitro.router.annotation.Router;

import java.util.ArrayList;
import java.util.List;

/**
 * 催领界面的activity类
 */
@Router(path = "kdcs://zrn/main/needUrged")
public class UrgedPendingActivity extends FBaseActivity implements StockCountView, BasePendingFragment.OnRefreshListener, LifecycleCallbacks {
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.tab_layout)
    public TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;
    public StockCountPresenter mStockCountPresenter;


    public int currentPage;
    public List<String> titles = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();
    public PendingFragmentAdapter pagerAdapter;
    /**
     * Holds the last fragment created; after initViewPager it points to the second page.
     */
    public UrgedFragment urgedFragment;

    @Override
    public int getLayoutId() {
        return R.layout.need_urged_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarColor(R.color.colorAccent);
        setupToolbar(mToolbar, R.color.colorPrimary, "待处理", R.color.white);
        // Injection runs before the pager is built, so mStockCountPresenter is set by the time
        // onDestroy detaches it.
        buildComponent().inject(this);
        initTitles();
        initViewPager();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // The presenter is detached before the activity's own teardown runs.
        mStockCountPresenter.detach();
        super.onDestroy();
    }

    @Override
    public void onStockCountLoaded(StockCountResult stockCountResult) {
    }

    @Override
    public void refresh() {
    }

    /**
     * 初始化需要展示的界面标题
     */
    public final void initTitles() {
        titles.add(getResources().getString(R.string.to_megatron));
        titles.add(getResources().getString(R.string.sign_fail));
    }

    /**
     * 初始化需要展示的界面集合
     */
    public final void initViewPager() {
        urgedFragment = UrgedFragment.newInstance(0);
        // Registering the activity lets the page's count results update this tab's title.
        urgedFragment.setCountListener(this);
        fragments.add(urgedFragment);

        urgedFragment = UrgedFragment.newInstance(1);
        urgedFragment.setCountListener(this);
        fragments.add(urgedFragment);

        mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(0)));
        mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(1)));
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        pagerAdapter = new PendingFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(pagerAdapter);
        // Linking the tab layout to the pager keeps tab selection and page swipes in step.
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stores the visible page index; count updates choose their tab from the key, not
                // from this field.
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 去更新tab的title信息
     */
    public final void updateTabTitle(int currentPage, int count) {
        // Example: index 1 and count 7 turn the second tab's text into its title followed by
        // "(7)".
        TabLayout.Tab tab = mTabLayout.getTabAt(currentPage);
        if (tab != null) {
            // An index with no stored title throws; the exception is caught and printed, leaving
            // the tab text unchanged.
            try {
                String title = titles.get(currentPage);
                tab.setText(title + "(" + count + ")");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCountChanged(int count, int key) {
        System.out.println("-------urge------------" + count + "-----type----" + key);
        // Key 1 updates the second tab; any other key updates the first.
        updateTabTitle(key == 1 ? 1 : 0, count);
    }
}

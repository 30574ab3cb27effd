/*
 * Runs the bottom-navigation home screen: it builds one child fragment per tab, swaps the visible
 * child when the bottom menu reports a tab change, and overlays a click-through guide on first
 * use. initViews wires the menu, builds the tab list with initFragments, shows an unseen home
 * guide and selects the starting tab from the "index" argument. In compact mode (AppSettings) the
 * operations tab is left out of the fragment list while the menu keeps four positions, so list
 * indices and menu positions differ after the first one. Tab badges come from the presenter
 * through setDotCount and from ZrnViewChangedEvent posts on the event bus, which is registered in
 * initViews and unregistered in onDestroyView.
 */
package com.brivitro.families.ztofamilies.business.main.view;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.EventBusHelper;
import com.brivitro.families.ztofamilies.ImageLoader;
import com.brivitro.families.ztofamilies.MainDotView;
import com.brivitro.families.ztofamilies.MainPresenter;
import com.brivitro.families.ztofamilies.SpHelper;
import com.brivitro.families.ztofamilies.StatusBarUtils;
import org.greenrobot.eventbus.Subscribe;
import com.brivitro.families.ztofamilies.AppSettings;
import com.brivitro.families.ztofamilies.EventTracker;
import com.brivitro.families.ztofamilies.ZrnEventType;
import com.brivitro.families.ztofamilies.ZrnViewChangedEvent;
import com.brivitro.families.ztofamilies.base.FBaseFragment;
import com.brivitro.families.ztofamilies.business.homepage.view.HomePageNewFragment;
import com.brivitro.families.ztofamilies.business.main.view.frag.RNCommFragment;
import com.brivitro.families.ztofamilies.view.BottomMenuNavigationView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 主界面底部导航，包含工作台、运营管理、发现、我的四个tab
 *
 */
public class MainFragment extends FBaseFragment implements MainDotView {
    public BottomMenuNavigationView bottomMenuView;
    public HomePageNewFragment homePageFragment = HomePageNewFragment.Companion.newInstance(); // 工作台界面
    public Fragment operationsFragment; // 运营管理界面
    public Fragment discoverFragment;  // 发现界面
    public Fragment mineFragment;   // 我的个人中心界面
    public MainPresenter presenter;
    public FrameLayout guideContainer; // 引导遮层容器

    public boolean homeGuideShown = false; // 首页引导是否已展示
    public boolean operateGuideShown = false; // 运营管理页引导是否已展示
    /**
     * Position in guideImageIds of the next guide image. The home and operations guides share it,
     * so each init method resets it to zero.
     */
    public int guideIndex = 0;
    /**
     * Images of the guide currently running. It stays null until one of the init methods fills it,
     * and showGuide returns at once while it is null.
     */
    public int[] guideImageIds;

    public static MainFragment newInstance(int selectedIndex) {
        MainFragment fragment = new MainFragment();
        Bundle args = new Bundle();
        // The index is stored as a String and parsed back in initViews; a value that fails to
        // parse falls back to -1.
        args.putString("index", String.valueOf(selectedIndex));
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * 点击引导图后展示下一张
     */
    private void onGuideNext(boolean homeGuide, View v) {
        // Advancing and then re-entering showGuide stacks the next image on top of the earlier
        // ones. When the index passes the last image, showGuide removes them all.
        guideIndex++;
        showGuide(homeGuide);
    }

    /**
     * Receives the position reported by the bottom menu. Each case sets the status bar style,
     * passes the whole list plus the chosen child to updateFragmentList, and records a click
     * event.
     */
    private void selectTab(int index) {
        switch (index) {
            case 0:
                StatusBarUtils.applyHomeStyle(requireActivity());
                updateFragmentList(fragments, R.id.fragment_container, homePageFragment);
                EventTracker.getInstance().trackClick("click_home_home");
                break;
            case 1:
                // The operations guide starts only when its flag, loaded from SpHelper in
                // initViews and set by showGuide when the guide ends, is still false.
                if (!operateGuideShown) {
                    initOperateGuideImages();
                    guideIndex = 0;
                    showGuide(false);
                }
                StatusBarUtils.applyDefaultStyle(requireActivity());
                updateFragmentList(fragments, R.id.fragment_container, operationsFragment);
                presenter.requestDotCount();
                EventTracker.getInstance().trackClick("click_home_operations_management");
                break;
            case 2:
                StatusBarUtils.applyDefaultStyle(requireActivity());
                updateFragmentList(fragments, R.id.fragment_container, discoverFragment);
                EventTracker.getInstance().trackClick("click_home_discover");
                break;
            case 3:
                StatusBarUtils.applyDefaultStyle(requireActivity());
                updateFragmentList(fragments, R.id.fragment_container, mineFragment);
                EventTracker.getInstance().trackClick("click_home_me");
                break;
        }
    }

    public List<Fragment> fragments;

    @Override
    public int getLayoutId() {
        return R.layout.home_frag_main;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        createFragmentComponent().inject(this);
        EventBusHelper.getDefault().register(this);

        // -1 means no usable argument and leads to the home-tab branch below.
        int index = -1;
        try {
            index = Integer.parseInt(requireArguments().getString("index", "-1"));
        } catch (Exception e) {
            // 参数无效时使用默认值
        }
        bottomMenuView = (BottomMenuNavigationView) findView(R.id.bottom_menu_view);
        bottomMenuView.setOnTabChangedListener(this::selectTab);
        guideContainer = (FrameLayout) findView(R.id.guide_container);
        // Must run after bottomMenuView is assigned, because compact mode calls hideDotContainer
        // on it.
        initFragments();
        homeGuideShown = SpHelper.getBoolean("sp_key_home_page_guide");
        operateGuideShown = SpHelper.getBoolean("sp_key_operate_page_guide");

        if (!homeGuideShown) {
            initHomeGuideImages();
            showGuide(true);
        }
        // Requested only when the operations tab exists, since setDotCount writes to menu position
        // 1.
        if (!AppSettings.isCompactMode()) {
            presenter.requestDotCount(); // 更新运营管理tab的消息数
        }

        // The range is checked against the list size, which is 4 in normal mode and 3 in compact
        // mode.
        if (index >= 0 && index < fragments.size()) {
            // 运营管理tab隐藏时，底部菜单位置需要+1
            int fixPosition = AppSettings.isCompactMode() && index != 0 ? index + 1 : index;
            bottomMenuView.selectTab(fixPosition);
        } else {
            // Shows home directly rather than through the menu, and records the same click event
            // as selectTab case 0.
            updateFragmentList(fragments, R.id.fragment_container, homePageFragment);
            EventTracker.getInstance().trackClick("click_home_home");
        }
    }

    /**
     * Builds the tab list in menu order. The home fragment from the field initializer is reused
     * and is only rebuilt after onDestroyView has nulled it; the other tab fragments are created
     * anew on every call.
     */
    public final void initFragments() {
        fragments = new ArrayList<>();

        if (homePageFragment == null) {
            homePageFragment = HomePageNewFragment.Companion.newInstance();
        }
        fragments.add(homePageFragment);

        if (!AppSettings.isCompactMode()) {
            // 非精简模式才有运营管理tab
            operationsFragment = RNCommFragment.newInstance("https://rn.app.example/kdcs777idxoperate/index.html?platform=android&navTitle=\u8fd0\u8425\u7ba1\u7406&moduleName=IndexOperatePage&hideNav=true&_disableAutoRelease=true");
            fragments.add(operationsFragment);
        } else {
            bottomMenuView.hideDotContainer();
        }

        discoverFragment = RNCommFragment.newInstance("https://rn.app.example/rn.tuxi.kdcs.discover/index.html?platform=android&navTitle=\u53d1\u73b0&moduleName=DiscoverPage&hideNav=true");
        fragments.add(discoverFragment);

        mineFragment = RNCommFragment.newInstance("https://rn.app.example/kdcs777idxmine/index.html?platform=android&navTitle=\u6211\u7684&moduleName=MineFragment&hideNav=true&_disableAutoRelease=true");
        fragments.add(mineFragment);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the list and nulling the tab fields drops every child reference. initFragments
        // rebuilds them the next time the view is created.
        fragments.clear();
        presenter.destroy();
        // 释放掉各个tab界面
        homePageFragment =  null;
        operationsFragment =  null;
        discoverFragment =  null;
        mineFragment =  null;
        EventBusHelper.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onZRNViewChangedEvent(ZrnViewChangedEvent event) {
        if (event.getType() == ZrnEventType.MAIN_BOTTOM_DOT) {
            // The params must hold an Integer under "index" and a String under "dotMsg"; a missing
            // index fails when it is unboxed to int.
            int index = (int) event.getParams().get("index");
            String dotMsg = (String) event.getParams().get("dotMsg");
            bottomMenuView.setDotMessage(index, dotMsg);
        }
    }

    @Override
    public void setDotCount(int count) {
        // Example: 150 shows "99+" and 7 shows "7", while zero or a negative count leaves an empty
        // string, which clears the badge at menu position 1.
        String text = "";
        if (count > 99) {
            text = "99+";
        } else if (count > 0) {
            text = count + "";
        }
        bottomMenuView.setDotMessage(1, text);
    }

    /**
     * 展示新手引导层
     *
     * @param isHomeGuide 是否是展示首页的引导
     */
    public final void showGuide(boolean isHomeGuide) {
        // Does nothing until initHomeGuideImages or initOperateGuideImages has run.
        if (guideImageIds == null) return;
        // Past the last image, every stacked guide view is removed and the flag for the guide that
        // just ended is persisted, so that guide is not shown again. With three home images this
        // happens on the third click, when guideIndex reaches 3.
        if (guideIndex >= guideImageIds.length) {
            guideContainer.removeAllViews();

            if (isHomeGuide) {
                homeGuideShown = true;
                SpHelper.putBoolean("sp_key_home_page_guide", true);
            } else {
                operateGuideShown = true;
                SpHelper.putBoolean("sp_key_operate_page_guide", true);
            }
            return;
        }
        ImageView iv = new ImageView(requireContext());
        iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoader.with(this).load(guideImageIds[guideIndex]).into(iv);
        // isHomeGuide is carried into the click handler so that the final call knows which flag to
        // store.
        iv.setOnClickListener(v -> onGuideNext(isHomeGuide, v));
        guideContainer.addView(iv);
    }

    public final void initHomeGuideImages() {
        guideIndex = 0;
        guideImageIds = new int[]{
                R.mipmap.img_home_page_guide1,
                R.mipmap.img_home_page_guide2,
                R.mipmap.img_home_page_guide3,
        };
    }

    public final void initOperateGuideImages() {
        guideIndex = 0;
        guideImageIds = new int[]{
                R.mipmap.img_operate_page_guide1,
                R.mipmap.img_operate_page_guide2,
                R.mipmap.img_operate_page_guide3,
                R.mipmap.img_operate_page_guide4,
        };
    }

    /**
     * 为外部提供方法设置底部tab
     */
    public void setCurrentTab(int index) {
        // Checked only against fragments.size(). In compact mode the index is shifted past the
        // hidden operations tab, as in initViews.
        if (index < 0 || index >= fragments.size()) return;
        if (bottomMenuView == null) return;
        int fixPosition = AppSettings.isCompactMode() && index != 0 ? index + 1 : index;
        bottomMenuView.selectTab(fixPosition);
    }
}

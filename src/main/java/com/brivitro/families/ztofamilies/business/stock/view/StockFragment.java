/*
 * Hosts the stock screen: an upper pager of three list pages (待出库, 签收不出库, 问题件) and a lower pager
 * of matching action panels, kept on the same page by linking the two SyncViewPagers to each
 * other. Both pagers share one index order, so viewPagerContent.getCurrentItem() picks both the
 * list page in stockFragments and the panel in bottomFragments. Toolbar, scan and panel events go
 * to whichever page is current, and each forwarding call is dropped while that page has no view.
 * Tab titles carry counts, filled in together by onAppCountLoaded or one page at a time through
 * updateTabCount.
 */
package com.brivitro.families.ztofamilies.business.stock.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.tabs.TabLayout;
import com.brivitro.families.ztofamilies.StockAppCountListener;
import com.brivitro.families.ztofamilies.BottomBarListener;
import com.brivitro.families.ztofamilies.ScanResultListener;
import com.brivitro.families.ztofamilies.TabCountListener;
import com.brivitro.families.ztofamilies.BillCodeFormatter;
import com.brivitro.families.ztofamilies.ScanFeedback;
import com.brivitro.families.ztofamilies.ScanManager;
import com.brivitro.families.ztofamilies.StockChildListener;
import com.brivitro.families.ztofamilies.StockPresenter;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.base.CommonFragmentPagerAdapter;
import com.brivitro.families.ztofamilies.base.FBaseActivity;
import com.brivitro.families.ztofamilies.business.main.view.MainActivity;
import com.brivitro.families.ztofamilies.business.main.view.frag.BaseMainFragment;
import com.brivitro.families.ztofamilies.business.stock.footer.BottomFragment;
import com.brivitro.families.ztofamilies.business.stock.footer.BottomFragmentOne;
import com.brivitro.families.ztofamilies.business.stock.footer.BottomFragmentThree;
import com.brivitro.families.ztofamilies.view.SyncViewPager;
import com.brivitro.framework.zrn.R;
import com.brivitro.marketdomin.entity.result.StockAppCountResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * 库存页
 * 管理上方列表页与底部操作页两个联动 ViewPager 之间的事件传递
 */
public class StockFragment extends BaseMainFragment implements StockAppCountListener, BottomBarListener, ScanResultListener, TabCountListener {

    /**
     * The view fields are filled in by StockFragment_ViewBinding and set back to null by its
     * unbind, so they are only usable between those two calls.
     */
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.stock_view_pager_content)
    public SyncViewPager viewPagerContent;
    @BindView(R.id.toolbar_share)
    public ImageView toolbarRightIco;
    @BindView(R.id.stock_view_pager_bottom)
    public SyncViewPager viewPagerBottom;
    @BindView(R.id.stock_tab_layout)
    public TabLayout tabLayout;
    @BindView(R.id.stock_sliding_tab_layout)
    public SlidingTabLayout slidingTabLayout;
    @BindView(R.id.view126)
    public View mStatusBar;
    /**
     * Created in initViews; updateTabCount and onAppCountLoaded read its titles, so they assume
     * initViews has already run.
     */
    public CommonFragmentPagerAdapter contentAdapter;
    /**
     * Index 0 is 待出库, 1 is 签收不出库 and 2 is 问题件, matching bottomFragments and the title list;
     * initViews clears both lists before refilling, so a recreated view does not add a second set.
     */
    public List<BaseStockFragment> stockFragments = new ArrayList<>();
    public List<BottomFragment> bottomFragments = new ArrayList<>();
    public PrepareOutBoundFragment outBoundFragment;
    public PrepareOutBoundFragment outBoundFragmentSigned;
    public ProblemPieceFragment problemFragment;
    public BottomFragmentOne bottomFragmentOne;
    public BottomFragmentOne bottomFragmentTwo;
    public BottomFragmentThree bottomFragmentThree;

    /**
     * Assigned by the inject call at the start of initViews; refresh and onDestroyView use it.
     */
    public StockPresenter stockPresenter;

    public static StockFragment newInstance() {
        return new StockFragment();
    }

    /**
     * Gives the same page as getCurrentStockFragment, typed as a plain Fragment.
     */
    @Override
    public Fragment getCurrentFragment() {
        int position = viewPagerContent.getCurrentItem();
        return stockFragments.get(position);
    }

    /**
     * 刷新当前界面
     */
    public void refreshCurrentPage() {
        BaseStockFragment stockFragment = getCurrentStockFragment();
        // A page whose view is not created yet, or has already been destroyed, gets no call; the
        // other forwarding methods below use the same guard.
        if (stockFragment.getView() == null) {
            return;
        }
        stockFragment.refreshList();
    }

    public void clearCurrentPage() {
        BaseStockFragment stockFragment = getCurrentStockFragment();
        if (stockFragment.getView() == null) {
            return;
        }
        stockFragment.showBatchOutboundDialog();
    }

    public void refresh() {

        stockPresenter.loadData();

    }

    public void loadCurrentPage() {
        BaseStockFragment stockFragment = getCurrentStockFragment();
        if (stockFragment.getView() == null) {
            return;
        }
        stockFragment.showBatchReturnDialog();
    }

    public void showCurrentPage() {
        BaseStockFragment stockFragment = getCurrentStockFragment();
        if (stockFragment.getView() == null) {
            return;
        }
        stockFragment.clearSelection();
    }

    /**
     * 更新tab上的计数
     *
     * @param count 数量
     * @param type  页类型：1 待出库，4 签收不出库，3 问题件
     */
    @Override
    public void updateTabCount(int count, int type) {
        // A LinkedList copy is edited instead of the adapter's own list; the list first passed in
        // initViews comes from Arrays.asList, which rejects remove and add.
        List<String> titles = contentAdapter.getTitles();
        List<String> linkedList = new LinkedList<>(titles);
        // Type 1 maps to tab 0, type 4 to tab 1 and type 3 to tab 2. For example,
        // updateTabCount(5, 4) turns 签收不出库 into 签收不出库(5). Any other type, or a list too short for
        // the index, leaves the titles unchanged.
        if (1 == type) {
            if (linkedList.size() > 0) {
                linkedList.remove(0);
                linkedList.add(0, "待出库(" + count + ")");
            }
        } else if (4 == type) {
            if (linkedList.size() > 1) {
                linkedList.remove(1);
                linkedList.add(1, "签收不出库(" + count + ")");
            }
        } else if (3 == type) {
            if (linkedList.size() > 2) {
                linkedList.remove(2);
                linkedList.add(2, "问题件(" + count + ")");
            }
        }
        contentAdapter.setTitlesSilently(linkedList);
        contentAdapter.setTitles(linkedList);
    }

    /**
     * 切换当前页的子页
     *
     * @param index 子页下标
     */
    public void setCurrentChildIndex(int index) {
        // Only pages that implement StockChildListener receive the index; for any other page the
        // call does nothing.
        Fragment stockFragment = getCurrentStockFragment();
        if (stockFragment.getView() == null) {
            return;
        }

        if (stockFragment instanceof StockChildListener) {
            ((StockChildListener) stockFragment).setCurrentChildIndex(index);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_stock;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Injection runs first so that stockPresenter exists before refresh() at the end of this
        // method.
        createFragmentComponent().inject(this);

        toolbarRightIco.setImageResource(R.mipmap.stock_ic_date);
        // The toolbar icon shows a date icon and opens the date dialog of the page that is current
        // at the moment of the click.
        toolbarRightIco.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCurrentStockFragment().showDateDialog();
            }
        });

        ((FBaseActivity) getLifecycleActivity()).setupToolbar(toolbar, R.color.colorWhite, "", R.color.colorWhite);
        // The back button is hidden only when the host activity is MainActivity.
        if (getLifecycleActivity() instanceof MainActivity) {
            ((FBaseActivity) getLifecycleActivity()).hideBackButton();
        }
        if (App.isDebug()) {
            mStatusBar.setVisibility(View.GONE);
        }
        // 上下两个 ViewPager 互相同步翻页
        viewPagerContent.setViewPager(viewPagerBottom);
        // The link is set in both directions, so paging either pager moves the other.
        viewPagerBottom.setViewPager(viewPagerContent);

        // Pages 0 and 1 are the same class, told apart by the type argument, which matches the
        // type codes in updateTabCount; the problem page reports its count through
        // setRecordCountListener.
        outBoundFragment = PrepareOutBoundFragment.newInstance(1);//待出库
        outBoundFragment.setTabCountListener(this);
        outBoundFragmentSigned = PrepareOutBoundFragment.newInstance(4);//签收不出库
        outBoundFragmentSigned.setTabCountListener(this);
        problemFragment = new ProblemPieceFragment();//问题件
        problemFragment.setRecordCountListener(this);
        stockFragments.clear();
        bottomFragments.clear();
        stockFragments.add(outBoundFragment);
        stockFragments.add(outBoundFragmentSigned);
        stockFragments.add(problemFragment);
        // The same title list also serves the bottom adapter, so both pagers have three pages in
        // the same order.
        List<String> titles = Arrays.asList("待出库", "签收不出库", "问题件");
        contentAdapter = new CommonFragmentPagerAdapter(getChildFragmentManager(), stockFragments, titles);

        viewPagerContent.setAdapter(contentAdapter);
        tabLayout.setupWithViewPager(viewPagerContent);
        slidingTabLayout.setViewPager(viewPagerContent);


        bottomFragmentOne = new BottomFragmentOne();
        bottomFragments.add(bottomFragmentOne);
        // Bottom pages 0 and 1 are both BottomFragmentOne instances; setBottomOneVisible acts only
        // on the first.
        bottomFragmentTwo = new BottomFragmentOne();
        bottomFragments.add(bottomFragmentTwo);
        bottomFragmentThree = new BottomFragmentThree();
        bottomFragments.add(bottomFragmentThree);
        CommonFragmentPagerAdapter bottomPagerAdapter = new CommonFragmentPagerAdapter(getChildFragmentManager(), bottomFragments, titles);
        viewPagerBottom.setAdapter(bottomPagerAdapter);
        // Scanning is set up before the first load, so scans work as soon as the view is ready.
        initScanSession();

        refresh();

    }

    @Override
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        // ScanManager sees every key first; when it reports the key as handled, the default
        // handling is skipped.
        if (ScanManager.getInstance().handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.handleKeyDown(keyCode, event);
    }

    public BaseStockFragment getCurrentStockFragment() {

        int position = viewPagerContent.getCurrentItem();
        return stockFragments.get(position);

    }

    @Override
    public void onDestroyView() {
        // Teardown order: detach the presenter, stop scan callbacks, then release scanSession,
        // which stays null unless initScanSession created it.
        super.onDestroyView();
        stockPresenter.detach();
        ScanManager.getInstance().unregister(this);
        if (scanSession != null) {
            scanSession.release();
        }
    }

    /**
     * Created only in debug builds, in the same branch that registers this fragment with
     * ScanManager.
     */
    public ScanFeedback scanSession;

    @Override
    public void onScanResult(String scanResult) {
        // The feedback plays before the view check, so it sounds even when the scan is then
        // ignored; the scanned text is passed through BillCodeFormatter before the search.
        scanSession.playFeedback(0);
        BaseStockFragment stockFragment = getCurrentStockFragment();
        if (stockFragment.getView() == null) {
            return;
        }
        stockFragment.searchByKeyword(BillCodeFormatter.format(scanResult));
    }

    public final void initScanSession() {
        if (App.isDebug()) {
            scanSession = ScanFeedback.create(getContext());
            ScanManager.getInstance().register(this);
        }

    }

    public void setBottomOneVisible(boolean visible) {
        bottomFragmentOne.setControlsClickable(visible);
    }

    @Override
    public void onAppCountLoaded(StockAppCountResult result) {

        // All three titles are rebuilt from one result; for example, counts of 2, 0 and 7 give
        // 待出库(2), 签收不出库(0), 问题件(7).
        List<String> titles = new ArrayList<>();
        titles.add("待出库(" + result.getEnter() + ")");
        titles.add("签收不出库(" + result.getSignNotLeave() + ")");
        titles.add("问题件(" + result.getProblem() + ")");
        contentAdapter.setTitlesSilently(titles);
        // The current tab is selected again and the sliding tab strip refreshed, so the new titles
        // appear without moving the selection.
        slidingTabLayout.setCurrentTab(viewPagerContent.getCurrentItem());
        slidingTabLayout.notifyDataSetChanged();
    }

    @Override
    public void onBottomDataChanged(String data, boolean localSearch) {

        // The panel is chosen by the upper pager's index, which is valid because the pagers are
        // synced and list the pages in the same order.
        BottomFragment bottomFragment = bottomFragments.get(viewPagerContent.getCurrentItem());

        if (bottomFragment.getView() == null) {
            return;
        }
        bottomFragment.onBottomDataChanged(data, localSearch);
    }

    public void resetCurrentPage() {
        BaseStockFragment stockFragment = getCurrentStockFragment();
        if (stockFragment.getView() == null) {
            return;
        }
        stockFragment.resetCurrentPage();
    }

    @Override
    public void onBottomShown() {
        // viewPagerContent is null before binding and after unbind, so calls outside that span are
        // ignored.
        if (viewPagerContent == null) {
            return;
        }
        int position = viewPagerContent.getCurrentItem();
        BottomFragment bottomFragment = bottomFragments.get(position);
        if (bottomFragment != null && bottomFragment.getView() != null) {
            bottomFragment.onBottomShown();
        }
    }
}

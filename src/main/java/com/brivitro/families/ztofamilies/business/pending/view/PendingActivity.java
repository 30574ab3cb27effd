/*
 * Shows three pages, SmsUnsendFragment, SmsFailedFragment and DeliveryFragment, in a ViewPager
 * under a tab strip whose titles can carry counts. One filter bar above the pages changes role
 * with the page: a date range on tab 0, a status tag popup on tab 1, and hidden on tab 2, plus a
 * sort direction toggle. Filter state is kept per tab in maps keyed by currentTabIndex and is
 * restored on each page change by refreshSortState and updateSortLabel. Every filter change ends
 * in reloadCurrentFragment, which calls searchWithFilter on the visible page's fragment. initView
 * must run initData before initTabLayout, because tab setup reads the titles, launch type and maps
 * created there.
 */
package com.brivitro.families.ztofamilies.business.pending.view;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.google.android.material.tabs.TabLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.brivitro.families.ztofamilies.DateRangePicker;
import com.brivitro.families.ztofamilies.DateUtil;
import com.brivitro.families.ztofamilies.FilterTagAdapter;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.StockCountPresenter;
import com.brivitro.families.ztofamilies.StockCountView;
import com.brivitro.families.ztofamilies.TabCountListener;
import com.brivitro.families.ztofamilies.base.FBaseActivity;
import com.brivitro.families.ztofamilies.business.pending.adapter.PendingFragmentAdapter;
import com.brivitro.families.ztofamilies.res.widget.popWindow.CustomPopWindow;
import com.brivitro.framework.zrn.R;
import com.brivitro.marketdomin.entity.result.StockCountResult;
import com.brivitro.router.annotation.Router;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Router(path = "kdcs://zrn/main/pendingMsg")
public class PendingActivity extends FBaseActivity implements StockCountView, BasePendingFragment.OnRefreshListener, TabCountListener {

    /**
     * Also read from the intent extra of the same name in initData; when present, its integer
     * value overrides frag_type.
     */
    @Autowired
    String tabIndexStr;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    @BindView(R.id.textViewSort)
    TextView textViewSort;

    /**
     * Index of the visible page, 0 to 2, starting at 0 and changed by selectTab and
     * onPageSelected; every per-tab lookup and reload keys on it.
     */
    private int currentTabIndex;
    /**
     * Launch code that selectTab maps to a tab: 6 goes to tab 1, 3 to tab 2, 5 stays on tab 0
     * without a page change, and anything else goes to tab 0.
     */
    private int fragType;
    /**
     * Sort direction of the current tab, sent to the fragments as 1 when true and 0 when false.
     */
    private boolean ascending = false;

    private List<String> tabTitles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private PendingFragmentAdapter pendingFragmentAdapter;

    @BindView(R.id.linearLayout_time)
    View linearLayoutTime;
    @BindView(R.id.textView_cancel)
    TextView textViewCancel;

    @BindView(R.id.imageView_sort_ico)
    ImageView imageViewSortIco;

    @BindView(R.id.editText_search)
    EditText editTextSearch;

    @BindView(R.id.imageScan)
    ImageView imageScan;
    @BindView(R.id.relativeLayoutFilter)
    RelativeLayout relativeLayoutFilter;

    @BindView(R.id.relativeLayoutSearch)
    RelativeLayout relativeLayoutSearch;

    @BindView(R.id.imageView_search_ico)
    ImageView imageViewSearchIco;

    /**
     * 筛选区域根布局
     */
    @BindView(R.id.mFilterRoot)
    LinearLayout mFilterRoot;

    private TagFlowLayout tagFlowLayout;
    /**
     * Sort direction saved per tab index, written by setAscending and read back by
     * refreshSortState; a tab with no entry counts as false.
     */
    private Map<Integer, Boolean> filterStates;
    /**
     * Date range label per tab index, written by applyDateRange and shown again by updateSortLabel
     * on tab 0.
     */
    private Map<Integer, String> sortTexts;
    /**
     * Normalized range bounds sent only with tab 0 searches; null until a range is picked.
     */
    private String startDate;
    private String endDate;
    /**
     * Positions of the tags chosen in the status popup, replaced on each dismiss; they feed
     * getSelectedStatus and the tab 1 label style.
     */
    private Set<Integer> selectedStatuses; // 暂存选中状态用于弹窗重绘
    private DeliveryFragment deliveryFragment;
    private SmsFailedFragment failedFragment;
    private SmsUnsendFragment unsendFragment;
    /**
     * Last status popup shown, kept so the confirm button can dismiss it.
     */
    private CustomPopWindow filterPopup;
    public StockCountPresenter mStockCountPresenter;

    /** Opens the pending parcels on the tab of this type (the "frag_type" that initData reads). */
    public static void startPendingActivity(Activity activity, int fragType) {
        activity.startActivity(new Intent(activity, PendingActivity.class).putExtra("frag_type", fragType));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pending;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        this.setStatusBarColor(R.color.setting_status_bar);
        this.setupToolbar(mToolbar, R.color.colorWhite, "待处理", R.color.colorBlack);

        buildComponent().inject(this);

        // initData must run before initTabLayout, because the tab titles, fragType and the filter
        // collections it creates are read while the tabs are built and the first page is selected.
        initData();

        initTabLayout();

        textViewSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tab 0 opens the date range picker and tab 1 the status popup; tab 2 has no case,
                // and refreshSortState hides its filter row anyway.
                switch (currentTabIndex) {
                    case 0:
                        // 日期范围筛选
                        showDatePicker();
                        break;
                    case 1:
                        // 状态筛选弹窗
                        showFilterPopup();
                        break;
                }
            }
        });


        linearLayoutTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the direction, saves it for this tab and reloads the page, then turns the
                // arrow to match.
                setAscending(!ascending);
                rotateSortIcon(ascending);
            }
        });

        imageViewSearchIco.setVisibility(View.GONE);

        // Starts the count request whose result onStockCountLoaded writes into the tab titles.
        mStockCountPresenter.loadStockCount();
    }

    private void initData() {
        // The array must hold at least three titles, since initTabLayout reads positions 0 to 2
        // and setTabCount looks titles up by tab position.
        String[] titles = ResourceUtils.getStringArray(R.array.pending_title);
        for (String title : titles) {
            tabTitles.add(title);
        }

        // Falls back to 5 when no frag_type extra is present, which selectTab treats as staying on
        // tab 0.
        fragType = getIntent().getIntExtra("frag_type", 5);

        tabIndexStr = getIntent().getStringExtra("tabIndexStr");
        // A tabIndexStr extra replaces frag_type and goes through the same selectTab mapping, so
        // "6" opens tab 1; a non-numeric value throws NumberFormatException.
        if(tabIndexStr != null) {
            fragType = Integer.parseInt(tabIndexStr);
        }

        // Created here, before initTabLayout, because selecting the start page runs
        // refreshSortState, which reads these collections.
        filterStates = new HashMap<>();
        sortTexts = new HashMap<>();
        selectedStatuses = new HashSet<>();
    }

    /**
     * 初始化 pending tabLayout
     */
    private void initTabLayout() {
        // Fragments are added in tab order, unsent at 0, failed at 1 and delivery at 2;
        // reloadCurrentFragment and isFilterEnabled rely on this order, and each fragment reports
        // counts back through updateCount.
        unsendFragment = SmsUnsendFragment.newInstance();
        unsendFragment.setCountListener(this);
        fragments.add(unsendFragment);

        failedFragment = SmsFailedFragment.newInstance();
        failedFragment.setCountListener(this);
        fragments.add(failedFragment);

        deliveryFragment = DeliveryFragment.newInstance();
        deliveryFragment.setCountListener(this);
        fragments.add(deliveryFragment);

        mTabLayout.addTab(mTabLayout.newTab().setText(tabTitles.get(0)));
        mTabLayout.addTab(mTabLayout.newTab().setText(tabTitles.get(1)));
        mTabLayout.addTab(mTabLayout.newTab().setText(tabTitles.get(2)));

        pendingFragmentAdapter = new PendingFragmentAdapter(getSupportFragmentManager(), fragments, tabTitles);
        mViewPager.setAdapter(pendingFragmentAdapter);
        // A limit of 4 exceeds the three pages, so no page is torn down when scrolled away and the
        // fragment fields kept here remain attached for searchWithFilter.
        mViewPager.setOffscreenPageLimit(4);
        mTabLayout.setupWithViewPager(mViewPager);

        // Registered before selectTab, so the initial jump to tab 1 or 2 also updates
        // currentTabIndex and the filter bar through onPageSelected.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {

                // Each page change restores that tab's saved sort direction and label and shows or
                // hides the filter row.
                currentTabIndex = i;
                refreshSortState();

            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }

        });

        // 初始化选中的tab
        selectTab(fragType);

    }

    @Override
    public void onDestroy() {
        this.mStockCountPresenter.detach();
        super.onDestroy();
    }

    /**
     * 旋转排序箭头
     * @param isAsc 是否升序
     */
    private void rotateSortIcon(boolean isAsc) {
        ObjectAnimator rotateAnim;
        // Ascending turns the arrow from 0 to 180 degrees and descending from -180 back to 0;
        // since -180 and 180 look the same, each animation starts where the other one ended. Each
        // turn takes 400 ms.
        if (isAsc) {
            rotateAnim = ObjectAnimator.ofFloat(imageViewSortIco, View.ROTATION.getName(), new float[]{0.0F,180.0F});
        } else {
            rotateAnim = ObjectAnimator.ofFloat(imageViewSortIco, View.ROTATION.getName(), new float[]{-180.0F,0.0F});
        }

        rotateAnim.setDuration(400);
        rotateAnim.start();
    }

    /**
     * 选中指定fragType对应的Tab
     * @param fragmentType 根据 fragmentType 选中对应的tab
     */
    private void selectTab(int fragmentType) {

        // Code 5 returns before setCurrentItem, so currentTabIndex keeps its initial 0 and no page
        // change fires; unlisted codes also land on tab 0, but through setCurrentItem.
        switch (fragmentType) {
            case 5:
                // 默认页，不切换
                return;
            case 6:
                currentTabIndex = 1;
                break;
            case 3:
                currentTabIndex = 2;
                break;
            default:
                currentTabIndex = 0;
                break;
        }
        /**
         * 设置当前显示的fragment
         */
        mViewPager.setCurrentItem(currentTabIndex);

    }

    //设置是否升序并刷新当前页面
    public void setAscending(boolean ascending) {
        // The direction is saved under the current tab before the reload, so that coming back to
        // this tab restores it in refreshSortState.
        this.ascending = ascending;
        this.filterStates.put(this.currentTabIndex, ascending);

        reloadCurrentFragment();
    }

    @Override
    public void refresh() {

    }

    /**
     * 显示 状态筛选入口
     */
    private void showFilterPopup() {

        // A fresh view is inflated each time the popup opens; initFilterPopupView rebinds
        // tagFlowLayout to it and preselects the tags kept in selectedStatuses.
        View view = LayoutInflater.from(this).inflate(R.layout.popup_status_filter, null);
        initFilterPopupView(view);
        CustomPopWindow.PopupWindowBuilder builder = new CustomPopWindow.PopupWindowBuilder(this);
        builder.setView(view);
        builder.setSize( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        builder.setOutsideTouchable(true);
        // Any dismissal, by the confirm button or by an outside touch, copies the tag selection
        // into selectedStatuses, restyles the label and reloads tab 1, so the filter applies when
        // the popup closes rather than on each tap.
        builder.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                selectedStatuses = tagFlowLayout.getSelectedList();
                updateSortLabel();
                reloadCurrentFragment();
            }
        });

        CustomPopWindow popWindow = builder.create();

        // Drops the popup 20 pixels below the sort label.
        popWindow.showAsDropDown(textViewSort, 0, 20);

        // Stored after it is shown, so that dismissFilterPopup can reach this popup.
        filterPopup = popWindow;
    }

    /** 展示日期选择器 */
    private void showDatePicker() {
        DateRangePicker dateRangePicker = new DateRangePicker(this, new DateRangePicker.DateRangeListener() {
            @Override
            public void onRangeSelected(String start, String end) {
                // The picker's strings go to applyDateRange, which ignores a blank start.
                applyDateRange(start, end);
            }
        });
        dateRangePicker.show();
    }

    /** 根据选中状态编码获取后端状态码 */
    private int getSelectedStatus() {
        int selectedTab = this.currentTabIndex;

        int count = selectedStatuses.size();

        // Only a single tag on tab 1 maps to a code: tag 0 alone gives -1 and tag 1 alone gives 0.
        // No tag, both tags such as {0, 1}, or any other tab give -200, the same value the other
        // tabs send.
        if (selectedTab == 1 && count == 1) {
            if (selectedStatuses.contains(0)) {
                return -1;
            }else if (selectedStatuses.contains(1)) {
                return 0;
            }
        }

        return -200;
    }

    /**
     * 初始化筛选弹窗视图
     * @param hostView 弹窗视图根节点
     */
    private void initFilterPopupView(View hostView) {

        tagFlowLayout = hostView.findViewById(R.id.tagFlowLayout);

        // Tags come from getFlowItems, so only tab 1 has any, and the positions in
        // selectedStatuses are shown as already chosen.
        FilterTagAdapter tagAdapter = new FilterTagAdapter<String>(getFlowItems()) {
            @Override
            public View getView(FlowLayout parent, int position, String item) {
                TextView textView = (TextView) LayoutInflater.from(PendingActivity.this).inflate(R.layout.item_filter_tag, null, false);
                textView.setText(item);
                return textView;
            }
        };
        tagAdapter.setSelectedList(selectedStatuses);
        tagFlowLayout.setAdapter(tagAdapter);

        TextView restBtnView = hostView.findViewById(R.id.btn_reset);
        TextView sureBtnView = hostView.findViewById(R.id.btn_sure);

        // Reset clears the selection but leaves the popup open; the cleared state is applied only
        // when the popup is dismissed.
        restBtnView.setOnClickListener(view -> clearTagSelection(tagAdapter, view));

        sureBtnView.setOnClickListener(view -> dismissFilterPopup(view));
    }

    /** 获取标签流的渲染项，列表为空则不展示标签 */
    public List<String> getFlowItems() {
        // Only tab 1 gets tag texts; the other tabs get an empty list, so no tags are drawn.
        List<String> items = new ArrayList<>();
        switch (currentTabIndex) {
            case 1:
                items = Arrays.asList("发送失败","已发送");
                break;
        }
        return items;
    }

    private void clearTagSelection(FilterTagAdapter tagAdapter, View view) {
        // 清空状态筛选，重置为全部
        tagAdapter.setSelectedList(new HashSet<Integer>());
        selectedStatuses.clear();
    }

    private void dismissFilterPopup(View view) {
        // 关闭弹窗
        filterPopup.dismiss();
    }

    /** 时间范围排序的应用处理 */
    private void applyDateRange(String start, String end) {

        // A blank start leaves the label, the dates and the list unchanged.
        if (StringUtils.isBlank(start)) {
            return;
        }

        // A blank end shows the start alone; otherwise the label joins both with " 至 ", so "3-5"
        // and "3-9" read "3-5 至 3-9".
        String displayText = StringUtils.isBlank(end) ? start : (start + " 至 " + end);
        sortTexts.put(this.currentTabIndex, displayText);
        textViewSort.setText(displayText);
        textViewSort.setTextColor(ContextCompat.getColor(this, com.brivitro.componentlib.R.color.color_app));

        // The label turns active right away; updateSortLabel rebuilds the same style from
        // sortTexts when the tab is shown again.
        Drawable icon = ContextCompat.getDrawable(this, R.mipmap.menu_ic_down);
        icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
        textViewSort.setCompoundDrawables(null, null, icon, null);

        // Only tab 0 keeps the dates; an empty end makes a one-day range with both bounds equal to
        // the start.
        if (currentTabIndex == 0) {
            this.startDate = normalizeDate(start);
            if(StringUtils.isEmpty(end)){
                this.endDate = this.startDate;
            } else {
                this.endDate = normalizeDate(end);
            }
        }

        reloadCurrentFragment();

    }

    /** 标准化日期格式 yyyy-MM-dd 00:00:00 */
    private String normalizeDate(String date) {
        // Empty input gives an empty string, which is then sent as that bound.
        if (StringUtils.isEmpty(date)) {
            return "";
        }

        String[] parts = date.split("-");
        int year = 0;
        int month = 0;
        int day = 0;
        // Two parts are read as month and day in the current year, so "3-5" becomes that year
        // followed by "-03-05 00:00:00"; three parts are read as year, month and day. Values under
        // 10 get a leading zero. A part that is not a number throws NumberFormatException, and
        // input with no dash makes parts[1] out of range.
        if (parts.length < 3) {
            year = DateUtil.getCurrentYear();
            month = Integer.valueOf(parts[0]);
            day = Integer.valueOf(parts[1]);
        } else {
            year = Integer.valueOf(parts[0]);
            month = Integer.valueOf(parts[1]);
            day = Integer.valueOf(parts[2]);
        }

        String result = year + "-" + (month < 10 ? "0" + month : String.valueOf(month)) + "-" + (day < 10 ? "0" + day : String.valueOf(day)) + " 00:00:00";
        return result;
    }

    /** 刷新指定页码下面板筛选区域的显示状态 */
    private void refreshSortState() {
        // 排序状态
        boolean ascending = false;
        // A tab with no saved entry counts as false; the arrow turns only when the restored value
        // differs from the field, so the icon keeps matching the field.
        if (filterStates.containsKey(this.currentTabIndex)) {
            ascending = filterStates.get(this.currentTabIndex);
        }
        if (ascending != this.ascending) {
            this.ascending = ascending;
            rotateSortIcon(ascending);
        }
        // 标签文本
        updateSortLabel();

        // 第三个页面不显示筛选区域
        if(currentTabIndex == 2) {
            // The delivery tab has no filter, so its row is hidden; switching to another tab shows
            // it again.
            mFilterRoot.setVisibility(View.GONE);
        } else {
            mFilterRoot.setVisibility(View.VISIBLE);
        }

    }

    /** 根据指定页码下的筛选状态 更新筛选文本的显示 */
    private void updateSortLabel() {
        boolean useCustomStyle = false;
        String displayText = "";

        // Tab 0 is active when a date label is saved, and tab 1 when any status tag is selected.
        // The active style uses the app color and menu_ic_down. Otherwise, and always on tab 2,
        // the label goes back to "筛选" with the default color and arrow. On tab 1 the active text
        // is still "筛選"-style "筛选"; only the color and icon change.
        switch (this.currentTabIndex) {
            case 0:
                if (sortTexts.containsKey(currentTabIndex)) {
                    displayText = sortTexts.get(currentTabIndex);
                }
                if (!StringUtils.isEmpty(displayText)) {
                    useCustomStyle = true;
                }
                break;
            case 1:
                int count = selectedStatuses.size();
                if (count != 0) {
                    useCustomStyle = true;
                }
                break;
        }

        int textColor;
        Drawable rightIcon;
        if (useCustomStyle) {
            textColor = ContextCompat.getColor(this, com.brivitro.componentlib.R.color.color_app);
            rightIcon = ContextCompat.getDrawable(this, R.mipmap.menu_ic_down);
            switch (this.currentTabIndex) {
                case 1:
                    displayText = "筛选";
                    break;
            }
        } else {
            textColor = ContextCompat.getColor(this, R.color.menu_fza_black_16);
            rightIcon = ContextCompat.getDrawable(this, com.brivitro.componentlib.R.mipmap.basic_ic_arrow_down);
            displayText = "筛选";
        }

        textViewSort.setText(displayText);
        textViewSort.setTextColor(textColor);
        // Bounds are taken from the drawable's own size, because setCompoundDrawables needs bounds
        // already set.
        rightIcon.setBounds(0, 0, rightIcon.getMinimumWidth(), rightIcon.getMinimumHeight());
        textViewSort.setCompoundDrawables(null, null, rightIcon, null);

    }


    /** 刷新指定页面 */
    private void reloadCurrentFragment() {
        // The first argument is 1 for ascending and 0 otherwise. Tab 0 adds the date bounds, tab 1
        // adds the code from getSelectedStatus, and tab 2 always sends 0, -200 and no dates. The
        // null checks cover calls made before initTabLayout has created the fragments.
        switch (this.currentTabIndex) {
            case 0:
                if (unsendFragment != null) {
                    unsendFragment.searchWithFilter(ascending ? 1 : 0, -200, startDate, endDate);
                }
                break;
            case 1:
                if (failedFragment != null) {
                    int status = getSelectedStatus();
                    failedFragment.searchWithFilter(ascending ? 1 : 0, status, null, null);
                }
                break;
            case 2:
                if (deliveryFragment != null) {
                    deliveryFragment.searchWithFilter(0, -200, null, null);
                }
                break;
        }

    }

    /**
     * Writes the stored title followed by the count, so a title "T" with 12 becomes "T(12)". A
     * missing tab is skipped, and a position outside tabTitles is caught and printed.
     */
    private void setTabCount(int position, int count) {
        TabLayout.Tab tab = mTabLayout.getTabAt(position);
        if (tab != null) {

            try {
                String fixedTitle = tabTitles.get(position);
                String formattedText = fixedTitle + "(" + count + ")";
                tab.setText(formattedText);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    }

    @Override
    public void updateCount(int count, int type) {
        // Counts from a fragment are applied only while its tab is current: type 5 needs tab 0,
        // type 6 tab 1 and type 4 tab 2; any other type is dropped here.
        if (!isFilterEnabled(type)) {
            return;
        }

        int index = -1;
        switch (type) {
            case 2:
                index = 4;
                break;
            case 3:
                index = 3;
                break;
            case 4:
                index = 2;
                break;
            case 5:
                index = 0;
                break;
            case 6:
                index = 1;
                break;
        }
        if (index > -1) {
            setTabCount(index, count);
        }
    }

    private boolean isFilterEnabled(int type) {
        switch (type) {
            case 4:
                return currentTabIndex == 2;
            case 5:
                return currentTabIndex == 0;
            case 6:
                return currentTabIndex == 1;
        }
        return false;
    }

    @Override
    public void onStockCountLoaded(StockCountResult countResult) {
        // One result sets all three titles, and the current tab is then selected again; a null
        // result leaves the titles unchanged.
        if (countResult != null) {
            setTabCount(0, countResult.getTotalSmsNotSend());
            setTabCount(1, countResult.getSmsExCount());
            setTabCount(2, countResult.getTotalNeedSend());
            mTabLayout.getTabAt(currentTabIndex).select();
        }
    }


}

/*
 * Shows mail records in three tabbed sub-lists (unprinted, print failure, printed) inside a
 * ViewPager, with a header for the total and the date range. onFragmentInit runs injection,
 * registers for events, then calls initData and initView in that order, because setupViews reads
 * the fragments and titles that initData builds. Lazy init fetches records through mVm and starts
 * observing it. Results arrive through the MailListView callbacks and update the tab badges, the
 * header and the sub-lists. Sub-list refreshes, refresh events and date-range picks either reload
 * the data or filter the printed sub-list.
 */
package com.brivitro.families.ztofamilies.business.mail.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.DateUtil;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.business.mail.adapter.MailFragmentAdapter;
import com.brivitro.families.ztofamilies.business.scan.ScanActivity;
import com.brivitro.families.ztofamilies.business.setting.ui.MailManagerFragment;
import com.brivitro.families.ztofamilies.MailListRefreshEvent;
import com.brivitro.families.ztofamilies.DialogConfigManager;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.DateRangePicker;
import com.brivitro.families.ztofamilies.EventBusHelper;
import com.brivitro.families.ztofamilies.MailListViewModel;
import com.brivitro.families.ztofamilies.DialogManager;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.FragmentNavigator;
import com.brivitro.families.ztofamilies.MailDetailLauncher;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import org.greenrobot.eventbus.Subscribe;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.databinding.MailFragListBinding;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.MailListView;
import com.brivitro.marketdomin.entity.result.mail.MailCountResultBean;
import com.brivitro.marketdomin.entity.result.mail.MailerBean;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the view for the list view model and as the ListCallback of each sub-list, so
 * refreshes inside any tab come back to onRefreshed.
 */
public class MailListFragment extends ZtoBaseFragment implements MailListView<Object>, OnViewClickListener, MailSubListFragment.ListCallback {


    public MailFragListBinding binding;
    /**
     * Holds string resource ids in the same order as fragments, so index i titles tab i;
     * setupViews assumes both lists have the same size.
     */
    public List<Integer> tabTitles;
    public List<Fragment> fragments;
    /**
     * Index of the selected tab; only index 2, the printed tab, shows the header overlay and
     * texts.
     */
    public int tabPosition = 0;
    /**
     * The third, printed sub-list; it is the only fragment that receives the date filter in
     * showDateRange.
     */
    public Fragment currentFragment;

    public MailListViewModel mVm;
    public DialogManager dialogManager;
    /**
     * Subtitle text for updateHeader; it starts as today's date from DateUtil.
     */
    public String rangeText;
    public static final String TAG = MailListFragment.class.getSimpleName();

    @Override
    public int getLayoutId() {
        return R.layout.mail_frag_list;
    }

    public final void initData() {

        fragments = new ArrayList<>();
        // Each sub-list is paired by position with the title added below. Setting this fragment as
        // the callback routes their refreshes to onRefreshed.
        SupportFragment offlineFrag = new MailDetailLauncher().createSubListFragment(0);
        SupportFragment errorFrag = new MailDetailLauncher().createSubListFragment(-2);
        currentFragment = new MailDetailLauncher().createSubListFragment(2);
        ((MailSubListFragment) offlineFrag).setListCallback(this);
        ((MailSubListFragment) errorFrag).setListCallback(this);
        ((MailSubListFragment) currentFragment).setListCallback(this);
        fragments.add(offlineFrag);
        fragments.add(errorFrag);
        fragments.add(currentFragment);
        tabTitles = new ArrayList<>();
        tabTitles.add(R.string.mail_tab_title_unprint);
        tabTitles.add(R.string.mail_tab_title_print_failure);
        tabTitles.add(R.string.mail_tab_title_printed);

         rangeText = DateUtil.getToday();

    }

    public final void initView() {
        // The binding must exist before setupViews, which reads viewPager, tabLayout and the
        // header views from it.
        binding = DataBindingUtil.bind(rootView);
        binding.setPresenter(new DialogBinder<>(this));

        setupViews();
    }

    @Override
    public void onFragmentInit(Bundle savedInstanceState) {
        // Injection runs before initData and initView, so injected members are set before views
        // and data are prepared.
        ComponentBuilder.builder()
                .appComponent(((App) (mActivity.getApplication())).getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);

        dialogManager = new DialogManager(getChildFragmentManager());
        dispatchEventSimple(StatusBarStyle.light, R.string.mail_title, -1, R.drawable.basic_ic_add);
        setStatusBarColor(R.color.ui_title_bg);
        // Registering lets updateOrdersCount receive MailListRefreshEvent; onDestroy unregisters.
        EventBusHelper.getInstance().register(this);
        initData();
        initView();

    }


    public final void setupViews() {

        // The title bar's menu button is turned into the scan entry, showing the scan icon.
        ImageButton menuView = (ImageButton) rootView.findViewById(R.id.btn_menu);
        menuView.setImageResource(R.mipmap.basic_ic_scan);
        menuView.setVisibility(View.VISIBLE);
        menuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startScanActivity();
            }
        });

        MailFragmentAdapter adapter = new MailFragmentAdapter(getChildFragmentManager(), fragments);
        binding.viewPager.setAdapter(adapter);
        // With three pages, a limit of 2 keeps every sub-list alive whichever tab is selected, so
        // none loses its state when the user switches tabs.
        binding.viewPager.setOffscreenPageLimit(2);
        // One tab is created per adapter page, so getTabAt(i) below is non-null only while
        // fragments and tabTitles match in size.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        for (int i = 0; i < tabTitles.size(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.price_tab_item);
            AppCompatTextView tabTextView = tab.getCustomView().findViewById(R.id.tv_title);
            tabTextView.setText(tabTitles.get(i));
            AppCompatTextView tvCount = tab.getCustomView().findViewById(R.id.tv_count);
            tvCount.setText("0");
            // The last (printed) tab hides its badge; showCounts fills only tabs 0 and 1.
            if (i == tabTitles.size() - 1) {
                tvCount.setVisibility(View.GONE);
            }
        }
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabPosition = tab.getPosition();
                updateCountVisibility();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        // tabPosition is still 0 here, so the header starts hidden until the printed tab is
        // selected.
        updateCountVisibility();

        // Shows rangeText and a total of 0 until showTotalCount replaces the title with the
        // highlighted count.
        updateHeader(0);
    }

    public final void startScanActivity() {

        Intent intent = new Intent(mActivity, ScanActivity.class);
        intent.putExtra("requestCode", 1001);
        intent.putExtra("codeType", 819);
        startActivityForResult(intent, 1001);

    }


    public final void loadData() {

        // Called on lazy init, on any sub-list refresh and on each MailListRefreshEvent.
        mVm.fetchRecords();
    }

    public final void updateHeader(int count) {
        binding.subtitleText.setText(rangeText);
        binding.titleText.setText(mActivity.getResources().getString(R.string.mail_total_count_hint, count));

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // Fetches first, then subscribes to the view model's data.
        loadData();
        mVm.observeData();
    }


    public final void showDatePicker() {
        DateRangePicker picker = new DateRangePicker(mActivity, (start, end) -> {
            showDateRange(start, end);
        }, true);
        picker.show();
    }

    private void showDateRange(String start, String end) {
        // An empty start means no range was chosen, so the subtitle and the filter stay as they
        // are.
        if (StringUtils.isEmpty(start)) {
            return;
        }

        // A blank end is treated as a single day: for start S the subtitle reads S and the filter
        // runs from S to S. Otherwise it reads "S ~ E".
        if (StringUtils.isBlank(end)) {
            binding.subtitleText.setText(start);
            end = start;
        } else {
            binding.subtitleText.setText(String.format("%s ~ %s", start, end));
        }

        // Only the printed sub-list is filtered; the other two tabs are not touched.
        if (currentFragment != null) {
            ((MailSubListFragment) currentFragment).refreshWithFilter(start, end);
        }
    }

    public final void updateCountVisibility() {

        // Matches the printed tab's index, where the header is meaningful.
        boolean show = (tabPosition == 2);

        binding.overlay.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.subtitleText.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.titleText.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onViewClick(View v) {
        int id = v.getId();
        // Only the calendar container is handled; other clicks are ignored.
        if (id == R.id.calendar_container) {
            showDatePicker();
        }
    }

    @Override
    public void showToast(String message) {

        ToastUtils.show(message);

    }

    @Override
    public void showTotalCount(int count) {
        String text = mActivity.getResources().getString(R.string.mail_total_count_hint, count);
        // Worked example: for count 125 the span runs from index 1 to 4 (end exclusive), covering
        // the three digits.
        SpannableString spannable = new SpannableString(text);
        // Highlight the count digits that follow the first character of the hint
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.color_call_mobile)), 1,
                String.valueOf(count).length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.titleText.setText(spannable);
    }

    @Override
    public void showCounts(MailCountResultBean bean) {
        // A null bean leaves both badges at their last values.
        if (bean == null) {
            return;
        }

        // Tab 0 gets the unprinted count and tab 1 the failed-print count.
        View unPrintView = binding.tabLayout.getTabAt(0).getCustomView();
        AppCompatTextView tvUnPrint = unPrintView.findViewById(R.id.tv_count);
        if (tvUnPrint != null) {
            tvUnPrint.setText(bean.getUnprint() + "");
        }

        AppCompatTextView tvPrintFailure = binding.tabLayout.getTabAt(1).getCustomView().findViewById(R.id.tv_count);
        if (tvPrintFailure != null) {
            tvPrintFailure.setText(bean.getFailPrint() + "");
        }
    }

    @Override
    public void updateRecordCount(int count) {
        showTotalCount(count);
    }

    @Override
    public void onRefreshed() {
        // A refresh in any sub-list refetches the whole set, not just that tab.
        loadData();
    }

    @Override
    public void onItemClick2(View view, Object item) {

    }

    @Override
    public void onClickMenu(View v) {
        super.onClickMenu(v);

        // The title bar's add action starts a screen through MailDetailLauncher with its default
        // request.
        MailDetailLauncher launcher = new MailDetailLauncher();
        launcher.start(this, launcher.createRequest());

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the view model before unregistering from the event bus.
        mVm.clear();
        EventBusHelper.getInstance().unregister(this);
    }


    @Override
    public void onMailersLoaded(List<MailerBean> data) {
        // A non-empty mailer list is passed to every sub-list; a null or empty one opens the
        // mailer-management dialog instead.
        if (data != null && !data.isEmpty()) {
            for (Fragment fragment : fragments) {
                ((MailSubListFragment) fragment).onMailersLoaded(data);
            }
        } else {
            showMailManagerDialog();
        }
    }

    @Override
    public void showMailManagerDialog() {
        DialogConfig config = DialogConfigManager.getInstance().getConfig();
        // The dialog's callback navigates to MailManagerFragment by its TAG.
        dialogManager.show(config, () -> {
            new FragmentNavigator().navigateTo(MailManagerFragment.TAG);
        });
    }

    /**
     * MAIN mode delivers the event on the main thread, so loadData runs there; null events are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateOrdersCount(MailListRefreshEvent event) {
        if (event == null) {
            return;
        }

        loadData();
    }

}

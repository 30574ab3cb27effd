/*
 * Shows a paged list of fans split into two tabs by binding status (0 and 2), optionally filtered
 * by a date picked in a dialog. After injection and view setup, onViewReady calls refreshData,
 * which asks for the current tab's first page and also asks for the other status so both tab
 * headers get their counts. Results come back through the FansCallback methods tagged with a
 * wxBindingStatus: every success updates that status's header, but only results whose status
 * equals fansType touch the list. The shared page field decides whether a result replaces the list
 * (page 1) or is appended, and it advances only after a non-empty result. Switching tabs rebuilds
 * the adapter for the new status and refreshes from page 1.
 */
package com.brivitro.families.ztofamilies.business.account.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lib.basiclib.widget.itemDecoration.HorizontalDividerItemDecoration;
import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.DimenUtils;
import com.brivitro.families.ztofamilies.Fans;
import com.brivitro.families.ztofamilies.FansViewModel;
import com.brivitro.families.ztofamilies.FansCallback;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.AppLoadMoreView;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.business.account.adapter.FansListAdapter;
import com.brivitro.families.ztofamilies.business.account.adapter.FansUnListAdapter;
import com.brivitro.families.ztofamilies.business.common.dialog.ChooseDateDialog;
import com.brivitro.marketdomin.entity.result.account.FansBean;
import com.brivitro.marketdomin.entity.result.account.FansResultBean;

import java.util.List;

public class FansFragment extends ZtoBaseFragment implements FansCallback<FansResultBean>, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    public static final String TAG = FansFragment.class.getSimpleName();

    public Context mContext;
    public Fans binding;
    public BaseQuickAdapter adapter;
    /**
     * Next page to request; while it is 1 a result replaces the list, above 1 it is appended.
     */
    public int page = 1;
    public SwipeRefreshLayout refreshLayout;
    public FansViewModel mViewModel;
    public ChooseDateDialog dateDialog;
    /**
     * Date filter sent with every request; null means no filter and is restored when the dialog
     * reports today.
     */
    public String date = null;
    public TextView fansTab;
    public TextView unFansTab;
    public RecyclerView recyclerView;
    public int fansType = 0;//绑定状态 0：已绑定 2：未绑定

    @Override
    public int getLayoutId() {
        return R.layout.account_frag_fans;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        // 注入依赖
        ComponentBuilder.builder()
                .setAppComponent(((App) activity.getApplication()).getAppComponent())
                .setFragmentModule(new FragmentModule(this))
                .build()
                .injectFans(this);
        initView();
    }

    /**
     * Runs at startup and again on every tab switch, reusing the same RecyclerView each time.
     */
    public final void initRecyclerView() {
        refreshLayout.setColorSchemeColors(Color.parseColor("#35B8FB"), Color.parseColor("#D7FB35"), Color.parseColor("#1B1D94"));
        refreshLayout.setOnRefreshListener(FansFragment.this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        HorizontalDividerItemDecoration decoration = new HorizontalDividerItemDecoration.Builder(mContext).colorResId(R.color.color_div).sizeResId(R.dimen.default_divider_line_size).build();
        recyclerView.setLayoutManager(layoutManager);
        // Only the first call adds the divider; without this check each tab switch would stack
        // another divider under every row.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(decoration);
        }
        // The adapter type follows fansType, so fansType must be set before this runs, as onClick
        // does.
        if (fansType == 2) {
            adapter = new FansUnListAdapter();
        } else {
            adapter = new FansListAdapter();
        }
        // Load-more is bound to the new adapter, so each rebuilt adapter reports scrolling to this
        // fragment again.
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setEmptyView(R.layout.basic_empty_view);
        adapter.setLoadMoreView(new AppLoadMoreView());
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }


    /**
     * The binding views are copied into fields before initRecyclerView, which reads refreshLayout
     * and recyclerView.
     */
    public final void initView() {
        dispatchEventSimple(StatusBarStyle.light, R.string.account_fans_title, -1, -1);
        setStatusBarColor(R.color.status_bar_dark);
        binding = DataBindingUtil.bind(rootView);
        refreshLayout = binding.includeList.refreshLayout;
        fansTab = binding.llFans;
        unFansTab = binding.llUnFans;
        recyclerView = binding.includeList.recyclerView;
        initRecyclerView();
        binding.llFans.setOnClickListener(this);
        binding.llUnFans.setOnClickListener(this);
        binding.tvDate.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mViewModel.clear();
    }

    @Override
    public void onViewReady(@Nullable Bundle savedInstanceState) {
        super.onViewReady(savedInstanceState);
        refreshData();
        // Runs after refreshData, so the first-page requests are already under way when
        // requestFirstPage is called.
        loadData();
    }

    public final void loadData() {
        mViewModel.requestFirstPage(true);
    }

    /**
     * onRefresh runs first so page is back to 1; it asks the current tab's first page, and the
     * other status is asked for its tab count, while the list only takes the current tab's result.
     */
    public final void refreshData() {
        refreshLayout.setRefreshing(true);
        onRefresh();
        // The other status is worked out by flipping: fansType 0 asks for status 2, fansType 2
        // asks for status 0, both with page 1 and the same date.
        mViewModel.loadFans(page, date, fansType == 2 ? 0 : 2);
    }


    @Override
    public void onRefresh() {
        page = 1;
        // Load-more stays off until refreshList sees a full first page, so a scroll during the
        // refresh cannot ask for a later page.
        adapter.setEnableLoadMore(false);
        mViewModel.loadFans(page, date, fansType);
    }


    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is turned off while a later page loads, so a refresh cannot reset page
        // to 1 mid-request; appendList, loadMoreError and loadMoreEndWithFlag turn it back on.
        refreshLayout.setEnabled(false);
        // page already points past the last non-empty page, because onLoadSuccess increments it
        // after each one.
        mViewModel.loadFans(page, date, fansType);
    }

    @Override
    public void onToolBarMenuClick(View msg) {
        super.onToolBarMenuClick(msg);
        // dateDialog stays null until onDateList has delivered the selectable dates.
        if (dateDialog != null) {
            dateDialog.show();
        }
    }

    /**
     * Styles the first num characters at 16dp, bold and gray, so the count must open the text; for
     * a count of 128, num is 3 and characters 0 to 3 are styled.
     */
    public final void setHighlightText(String text, int num, TextView tv) {
        SpannableString spannableString = new SpannableString(text);
        AbsoluteSizeSpan numSpanHot = new AbsoluteSizeSpan(DimenUtils.dp(16));
        ForegroundColorSpan numSpanHotColor = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_text_gray));
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(numSpanHot, 0, num, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(styleSpan, 0, num, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(numSpanHotColor, 0, num, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv.setText(spannableString);
    }

    public void showEmpty() {
        // Null data empties the adapter so the empty view set in initRecyclerView is shown.
        adapter.setNewData(null);
        refreshLayout.setRefreshing(false);
    }

    public void showToast(String msg) {
        ToastUtils.show(msg, mContext);
    }

    public void stopRefresh() {
        refreshLayout.setRefreshing(false);
    }

    public void loadMoreError() {
        adapter.loadMoreFail();
        refreshLayout.setEnabled(true);
    }

    public void loadMoreEndWithFlag(boolean loadMoreEndGone) {
        adapter.loadMoreEnd(loadMoreEndGone);
        refreshLayout.setEnabled(true);
    }

    @Override
    public void onLoadFail(String tip, String code, int wxBindingStatus) {
        // As in onLoadSuccess, a failure for the other tab (its count request) leaves the list
        // untouched.
        if (fansType != wxBindingStatus) return;
        refreshLayout.setRefreshing(false);
        // On page 1 the code "404" is treated as no data and shows the empty list; any other
        // failure keeps the current rows and shows the tip.
        if (1 == page) {
            if ("404".equals(code)) {
                showEmpty();
            } else {
                showToast(tip);
                stopRefresh();
            }
        } else {
            // On later pages "404" ends paging and hides the load-more footer, while other
            // failures show the retry state.
            if ("404".equals(code)) {
                loadMoreEndWithFlag(true);
            } else {
                showToast(tip);
                loadMoreError();
            }
        }

    }

    @Override
    public void onLoadSuccess(FansResultBean context) {
        if (context == null) return;
        List<FansBean> shops = context.getFans();
        // Counts are updated before the status check, so the other tab's count request still
        // refreshes its header.
        updateCounts(context);
        if (fansType != context.getWxBindingStatus()) return;
        if (1 == page) {
            refreshList(context);
        } else {
            appendList(context);
        }
        // page moves on only when rows came back; a refresh that returns 10 rows sets page to 2
        // for the next load-more.
        if (shops != null && shops.size() > 0) {
            page++;
        }
    }

    public final void updateCounts(FansResultBean context) {
        if (context == null) return;
        // Status 2 fills the unbound tab label; any other status fills the bound label and the SMS
        // count line.
        if (context.getWxBindingStatus() == 2) {
            setHighlightText(getResources().getString(R.string.account_fans_un_num, context.getFansCount()), String.valueOf(context.getFansCount()).length(), unFansTab);
        } else {
            setHighlightText(getResources().getString(R.string.account_fans_num, context.getFansCount()), String.valueOf(context.getFansCount()).length(), fansTab);
            binding.tvEarnSmsCount.setText(context.getEarnSmsCount() + "条");
        }
    }

    public void refreshList(FansResultBean body) {
        List<FansBean> shops = body.getFans();
        refreshLayout.setRefreshing(false);
        refreshLayout.setEnabled(true);
        adapter.setNewData(shops);
        // 10 is the full-page threshold: 7 rows turns load-more off as the last page, 10 rows
        // turns it on.
        if (shops == null || shops.isEmpty()) {
            adapter.setEnableLoadMore(false);
        } else if (shops.size() < 10) {
            adapter.setEnableLoadMore(false);
        } else {
            adapter.setEnableLoadMore(true);
        }
    }

    public void appendList(FansResultBean body) {
        List<FansBean> shops = body.getFans();
        refreshLayout.setEnabled(true);
        refreshLayout.setRefreshing(false);
        // Fewer than 10 rows means the last page: any rows are appended and paging ends; a full
        // page is appended and another request is allowed.
        if (shops == null || shops.size() == 0 || shops.size() < 10) {
            if (shops != null && shops.size() > 0) {
                adapter.addData(shops);
            }
            adapter.loadMoreEnd();
        } else {
            adapter.addData(shops);
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onDateList(List<String> dataList, boolean isConnectSms) {
        // Each call replaces the dialog, so the newest date list is the one shown.
        dateDialog = new ChooseDateDialog(activity);
        dateDialog.setDateSelectListener(new ChooseDateDialog.OnDateSelectListener() {
            @Override
            public void onDateSelected(String date, boolean isToday, boolean isLastMonth) {
                if (isToday) {
                    FansFragment.this.date = null;
                } else {
                    FansFragment.this.date = date;
                }
                // The field is set before refreshData so the new requests use it; the trimming
                // below changes only the shown text, not the filter.
                refreshData();
                // Only the part before the first space is shown, so a value of "a b" displays as
                // "a".
                if (date.contains(" ")) {
                    date = date.split(" ")[0];
                }
                binding.tvDate.setText("" + date);
            }
        });
        dateDialog.setDates(dataList);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.ll_fans:
                // The active tab disables itself so tapping it again does nothing, and the other
                // tab is enabled.
                v.setEnabled(false);
                fansTab.setTextColor(Color.parseColor("#0F78E4"));
                unFansTab.setEnabled(true);
                unFansTab.setTextColor(getResources().getColor(R.color.problem_batch_toolbar));
                // fansType changes before initRecyclerView and onRefresh, so the right adapter is
                // built and the request uses the new status with page 1.
                fansType = 0;
                initRecyclerView();
                onRefresh();
                binding.layoutUnFansTip.setVisibility(View.GONE);
                break;
            case R.id.ll_un_fans:
                fansTab.setTextColor(getResources().getColor(R.color.problem_batch_toolbar));
                unFansTab.setTextColor(Color.parseColor("#0F78E4"));
                v.setEnabled(false);
                fansTab.setEnabled(true);
                fansType = 2;
                initRecyclerView();
                onRefresh();
                // The unbound-fans tip is shown only on the status 2 tab.
                binding.layoutUnFansTip.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_date:
                if (dateDialog != null)
                    dateDialog.show();
                break;
        }
    }
}

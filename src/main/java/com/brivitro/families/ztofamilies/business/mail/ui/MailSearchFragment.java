/*
 * Searches mail records by keyword and shows the results page by page, with pull-to-refresh and
 * load-more. The keyword comes from the search box on the keyboard's search action, or from a scan
 * result. onRefresh resets pageIndex to 1 and loadData asks mVm for that page. onSearchResult then
 * replaces or appends rows depending on pageIndex, and moves to the next page only when the page
 * had items. onLoadError treats code "404" as no data on the first page and as the end of data on
 * later pages.
 */
package com.brivitro.families.ztofamilies.business.mail.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lib.basiclib.widget.itemDecoration.HorizontalDividerItemDecoration;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.business.mail.adapter.MailSearchListAdapter;
import com.brivitro.families.ztofamilies.business.scan.ScanActivity;
import com.brivitro.families.ztofamilies.databinding.MailFragSearchBinding;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.Logger;
import com.brivitro.families.ztofamilies.MailSearchViewModel;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.MailDetailLauncher;
import com.brivitro.families.ztofamilies.KeyboardUtils;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.AppLoadMoreView;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.ScanCallback;
import com.brivitro.framework.zrn.R;
import com.brivitro.marketdomin.entity.result.mail.MailInfoResultBean;
import com.brivitro.marketdomin.entity.result.mail.WrappMailInfoBean;

import java.util.List;

public class MailSearchFragment extends ZtoBaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, ScanCallback<Object> {
    public MailFragSearchBinding binding;
    public SwipeRefreshLayout refreshLayout;

    public RecyclerView recyclerView;
    /**
     * The 1-based page to request next. Example: page 1 returns 10 items, so pageIndex becomes 2
     * and the next load-more requests page 2.
     */
    public int pageIndex = 1;
    public MailSearchListAdapter adapter;
    public MailSearchViewModel mVm;
    /**
     * Either the trimmed text from the search box or the raw scan value.
     */
    public String keyword;


    @Override
    public void initialize(Bundle savedInstanceState) {
        // Injection runs before initView, so injected members such as the view model are set
        // before any search can start.
        ComponentBuilder.builder().appComponent(((App) (mActivity.getApplication())).getAppComponent()).fragmentModule(new FragmentModule(this)).build().inject(this);
        initData();
        initView();
    }

    /**
     * 在初始化控件之前初始化一些数据
     */
    public final void initData() {

    }


    @Override
    public int getLayoutId() {
        return R.layout.mail_frag_search;
    }

    public final void initView() {
        dispatchEventSimple(StatusBarStyle.light, com.brivitro.componentlib.R.string.mail_search_title, -1, -1);
        setStatusBarColor(R.color.ui_title_bg);

        binding = DataBindingUtil.bind(rootView);
        refreshLayout = binding.includedRlv.refreshLayout;
        recyclerView = binding.includedRlv.recyclerView;

        // Only the search action is consumed; other actions return false so the default editor
        // handling still runs.
        binding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {//对每次的编辑动作，做检测处理
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideKeyboard(getView());
                    // The trimmed text becomes the keyword, and refreshNow shows the spinner and
                    // restarts at page 1.
                    keyword = v.getText().toString().trim();
                    Logger.d("TAG", "onEditorAction: 关键字：：" + keyword);

                    refreshNow();

                    return true;
                }
                return false;
            }
        });

        // The search icon goes through onClickMenu, so it opens the scanner rather than running a
        // text search.
        binding.searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickMenu(v);
            }
        });

        setupRecycler();
    }

    @Override
    public void onClickMenu(View v) {

        super.onClickMenu(v);
        startScanActivity();

    }

    public final void startScanActivity() {

        Intent intent = new Intent(mActivity, ScanActivity.class);
        // The request code 1000 matches the check in onActivityResult.
        intent.putExtra("requestCode", 1000);
        intent.putExtra("codeType", 819);
        startActivityForResult(intent, 1000);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            // The full scanned value is the keyword, while the box shows only the text after the
            // last "&orderCode=". Example: "x&orderCode=123" searches "x&orderCode=123" and shows
            // "123"; a value without the separator is shown whole.
            keyword = data.getStringExtra("code_value");

            String orderCode = "";
            if (keyword != null) {
                String[] tokens = keyword.split("&orderCode=");
                if (tokens.length > 0) {
                    orderCode = tokens[tokens.length - 1];
                }
            }
            // Setting the text afterwards does not start a second search, because only the editor
            // action triggers one.
            onRefresh();
            binding.searchInput.setText(orderCode);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mVm.clear();
    }

    public final void setupRecycler() {
        refreshLayout.setColorSchemeColors(Color.parseColor("#35B8FB"), Color.parseColor("#D7FB35"), Color.parseColor("#1B1D94"));
        refreshLayout.setOnRefreshListener(this);

        /* 设置layoutManager */
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        /* 创建 itemDecoration 分隔线 */
        RecyclerView.ItemDecoration itemDecoration = new HorizontalDividerItemDecoration.Builder(mActivity).colorResId(R.color.transparent).sizeResId(com.brivitro.componentlib.R.dimen.default_tex_line_space).build();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(itemDecoration);
        adapter = new MailSearchListAdapter();
        adapter.setOnLoadMoreListener(this, recyclerView);
        // Shown when the adapter's data is empty, including after showEmpty clears it.
        adapter.setEmptyView(R.layout.base_default_empty_view);
        adapter.setLoadMoreView(new AppLoadMoreView());
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // -1 is RecyclerView's no-position value, which appears when the row is no longer
                // bound.
                if (position == -1) {
                    return;
                }
                MailInfoResultBean item = MailSearchFragment.this.adapter.getItem(position);
                if (item == null) {
                    return;
                }

                MailDetailLauncher launcher = new MailDetailLauncher();
                // Opens the detail screen for the clicked record's id.
                launcher.start(MailSearchFragment.this, launcher.createDetailRequest(item.getId()));

            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    public final void loadData() {
        if (StringUtils.isBlank(keyword)) {
            ToastUtils.show("请输入关键字", mActivity);
        }

        // Requests the current pageIndex; whether the rows replace or extend the list is decided
        // in onSearchResult.
        mVm.fetchSearchResults(keyword, pageIndex);

    }

    @Override
    public void onSearchResult(WrappMailInfoBean data) {
        if (data == null) {
            return;
        }
        List<MailInfoResultBean> items = data.getItems();
        // Page 1 replaces the list; later pages are appended.
        if (1 == pageIndex) {//第一页
            setResults(items);
        } else {
            appendResults(items);
        }
        // An empty page leaves pageIndex unchanged, so a retry asks for the same page again.
        if (items != null && items.size() > 0) {
            pageIndex++;
        }
    }

    public void setResults(List<MailInfoResultBean> data) {
        hideRefresh();
        refreshLayout.setEnabled(true);
        adapter.setNewData(data);
        // A first page with fewer than 10 items turns load-more off. Example: 7 items means off,
        // 10 items means on.
        if (data == null || data.isEmpty() || data.size() < 10) {
            adapter.setEnableLoadMore(false);
        } else {
            adapter.setEnableLoadMore(true);
        }
    }

    public void appendResults(List<MailInfoResultBean> data) {

        refreshLayout.setEnabled(true);
        hideRefresh();
        // A short page is appended if non-empty and then ends load-more. A full page of 10 or more
        // completes the load so the next scroll requests another page.
        if (data == null || data.size() == 0 || data.size() < 10) {
            if (data != null && data.size() > 0) {
                adapter.addData(data);
            }
            adapter.loadMoreEnd();
        } else {
            adapter.addData(data);
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onLoadMoreRequested() {

        // Pull-to-refresh is disabled while a page loads so both cannot run together; the result
        // and error paths re-enable it.
        refreshLayout.setEnabled(false);
        loadData();
    }

    @Override
    public void onLoadError(String t, String code) {
        // The spinner is stopped first, whatever the outcome.
        refreshLayout.setRefreshing(false);
        if (1 == pageIndex) {
            // On page 1, "404" clears the list to the empty view. On later pages it ends load-more
            // with the footer hidden (true).
            if ("404".equals(code)) {
                showEmpty();
            } else {
                showError(t);
                hideRefresh();
            }
        } else {
            if ("404".equals(code)) {
                onLoadMoreEnd(true);
            } else {
                showError(t);
                onLoadMoreFailed();
            }
        }
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        // Load-more is switched off during a refresh so a scroll cannot request a later page at
        // the same time.
        adapter.setEnableLoadMore(false);
        loadData();
    }

    public void showEmpty() {
        // Null data empties the adapter, which brings up the empty view.
        adapter.setNewData(null);
        refreshLayout.setRefreshing(false);
    }

    public void showError(String msg) {
        ToastUtils.show(msg, mActivity);
    }

    public final void refreshNow() {
        // Shows the spinner in code because onRefresh alone does not, since it is the swipe
        // gesture's callback.
        refreshLayout.setRefreshing(true);
        onRefresh();
    }

    public void onLoadMoreFailed() {
        adapter.loadMoreFail();
        refreshLayout.setEnabled(true);
    }

    public void onLoadMoreEnd(boolean gone) {
        adapter.loadMoreEnd(gone);
        refreshLayout.setEnabled(true);
    }

    public void hideRefresh() {
        refreshLayout.setRefreshing(false);
    }

}

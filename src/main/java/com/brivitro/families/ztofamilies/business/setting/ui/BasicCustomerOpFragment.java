/*
 * Base for a searchable, paged list page with pull-to-refresh and load-more. onFragmentInit calls
 * initAdapter and createAdapter, builds the loading dialog, then runs initData, initView and
 * onListInit. initView binds the search box, list and refresh layout, and ends by wiring the list
 * in setupRecyclerView. A subclass implements loadPage to fetch page number page of pageSize items
 * and reports back through onDataLoaded or onRequestFailed. Refresh and search reset page to 1,
 * and each non-empty result raises it by one.
 */
package com.brivitro.families.ztofamilies.business.setting.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lib.basiclib.widget.itemDecoration.FlexibleDividerDecoration;
import com.lib.basiclib.widget.itemDecoration.HorizontalDividerItemDecoration;
import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.DialogManager;
import com.brivitro.families.ztofamilies.KeyboardUtils;
import com.brivitro.families.ztofamilies.AppLoadMoreView;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.databinding.BasicFragCustomerOpBinding;
import com.brivitro.families.ztofamilies.databinding.IncludeBaseRlvBinding;

import java.util.List;

public abstract class BasicCustomerOpFragment<T> extends ZtoBaseFragment
		implements OnViewClickListener<T>, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

	public DialogManager loadingDialog;
	public BaseQuickAdapter adapter;
	public EditText searchEdit;
	public RecyclerView recyclerView;
	public SwipeRefreshLayout refreshLayout;
	public View contentView;
	/**
	 * The next page to fetch, starting at 1; page 1 replaces the list and any later page appends
	 * to it.
	 */
	public int page = 1;
	/**
	 * A result shorter than this is taken as the last page.
	 */
	public int pageSize = 10;
	public TextView titleText;

	/**
	 * 初始化数据
	 * 在此方法赋值 如:通过 getArguments() 接收上一个页面的参数
	 */
	public void initData() {
	}

	/**
	 * A subclass must assign adapter here or in createAdapter; if adapter is still null,
	 * setupRecyclerView returns early and the refresh and load-more listeners are never set.
	 */
	public abstract void initAdapter();

	public abstract void initParams();

	@Override
	public void onViewCreated(View view) {
		super.onViewCreated(view);
		onViewReady();
		onViewBound(view);
	}

	/**
	 * 视图就绪后回调
	 */
	public void onViewReady() {
	}

	/**
	 * 为了方便使用,捆绑view到field
	 */
	public void bindViews() {
	}

	/**
	 * 设置相关的监听器
	 */
	public void setListeners() {
	}

	/**
	 * 加载数据
	 *
	 */
	public abstract void loadPage();

	@Override
	public void onFragmentInit(Bundle savedInstanceState) {
		initAdapter();
		createAdapter();
		loadingDialog = new DialogManager(getFragmentManager());
		initData();
		initView();
		onListInit(savedInstanceState);
	}

	/** Makes the list's adapter, for a page that makes it apart from its set-up in initAdapter. */
	public void createAdapter() {
	}

	/** The list page is set up. */
	public void onListInit(Bundle savedInstanceState) {
	}

	/** The search box's hint. */
	public void initSearchHint() {
	}

	/** The page's view is bound, and the title bar's add button (its right-hand text) is pressed. */
	public void onViewBound(View rootView) {
	}

	/** The page's numbered user-guide page (the staff page's onTitleHelpClick). */
	public void onAddClick() {
	}

	@Override
	public void onRightClick(View view) {
		// onViewBound runs again with the root view before the base class handles the right-hand
		// title tap.
		onViewBound(rootView);
		super.onRightClick(view);
	}

	/**
	 * 初始化搜索框
	 */
	public void initSearch() {
		initSearchHint();
		// Because initView calls initSearch first, loadData runs before setupRecyclerView attaches
		// the adapter.
		loadData();
		searchEdit.setOnEditorActionListener(this::onEditorAction);
	}

	@Override
	public void onLoadMoreRequested() {
		// Pull-to-refresh is off while more items load; appendData, loadMoreEnd, loadMoreFailed
		// and setData turn it back on.
		refreshLayout.setEnabled(false);
		loadPage();
	}

	@Override
	public void onRefresh() {
		page = 1;
		loadPage();
	}

	public final void finishRefresh() {
		refreshLayout.setRefreshing(false);
	}

	public void loadMoreEnd() {
		adapter.loadMoreEnd(false);
		refreshLayout.setEnabled(true);
	}

	public final void appendData(List<T> dataList) {
		// 上拉加载更多，若请求到的不满pageSize，则表示没有更多数据
		refreshLayout.setEnabled(true);
		refreshLayout.setRefreshing(false);
		// With pageSize 10: 10 items are added and load-more stays open; 4 items are added and
		// load-more ends; a null or empty list adds nothing and ends it.
		if (dataList == null || dataList.isEmpty() || dataList.size() < pageSize) {
			if (dataList != null && dataList.size() > 0) {
				adapter.addData(dataList);
			}
			adapter.loadMoreEnd();
		} else {
			adapter.addData(dataList);
			adapter.loadMoreComplete();
		}
	}

	public final void setData(List<T> dataList) {
		refreshLayout.setRefreshing(false);
		refreshLayout.setEnabled(true);
		adapter.setNewData(dataList);
		// For example, 7 items with pageSize 10 turn load-more off, while 10 items keep it on.
		if (dataList == null || dataList.size() < pageSize) {
			adapter.setEnableLoadMore(false);
		} else {
			adapter.setEnableLoadMore(true);
		}
	}

	public void onDataLoaded(List<T> dataList) {
		if (1 == page) {
			setData(dataList);
		} else {
			appendData(dataList);
		}
		// page advances only on a non-empty result: after page 1 returns 10 items it becomes 2,
		// and an empty page 2 leaves it at 2.
		if (dataList != null && !dataList.isEmpty()) {
			page++;
		}
	}

	public final void loadMoreFailed() {
		adapter.loadMoreFail();
		refreshLayout.setEnabled(true);
	}

	public void onRequestFailed(String message, String code) {
		refreshLayout.setRefreshing(false);
		// Code "404" counts as no data: on page 1 the list is emptied, and on a later page
		// load-more ends. Any other code shows the message, then stops refreshing or marks
		// load-more as failed.
		if (1 == page) {
			if ("404".equals(code)) {
				showEmpty();
			} else {
				showToast(message);
				finishRefresh();
			}
		} else if ("404".equals(code)) {
			loadMoreEnd();
		} else {
			showToast(message);
			loadMoreFailed();
		}
	}


	public void showToast(String msg) {
		ToastUtils.showToast(msg, getContext());
	}


	/**
	 * 显示没数据
	 */
	public final void showEmpty() {
		// A null list shows the empty view set in setupRecyclerView.
		adapter.setNewData(null);
		refreshLayout.setRefreshing(false);
	}

	@Override
	public void onEmptyClick(View v, T item) {

	}

	public void loadData() {
	}

	public abstract void onItemClick(View v, int position);

	@Override
	public int getLayoutId() {
		return R.layout.basic_frag_customer_op;
	}

	@Override
	public void onViewClick(View view) {
	}

	/**
	 * 设置adapter,refresh,recyclerView默认属性
	 */
	public final void setupRecyclerView() {
		if (adapter == null) {
			return;
		}
		//setup swipe layout
		refreshLayout.setColorSchemeColors(
				Color.parseColor("#35B8FB"),
				Color.parseColor("#D7FB35"),
				Color.parseColor("#1B1D94"));
		refreshLayout.setOnRefreshListener(this);
		//setup recyclerView
		FlexibleDividerDecoration.Builder<HorizontalDividerItemDecoration.Builder> builder =
				new HorizontalDividerItemDecoration.Builder(getContext());
		builder.colorResId(R.color.list_divider);
		HorizontalDividerItemDecoration decoration = builder.marginResId(R.dimen.default_margin)
				.build();
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
		linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
		recyclerView.setLayoutManager(linearLayoutManager);
		recyclerView.addItemDecoration(decoration);
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		//setup adapter
		adapter.setOnLoadMoreListener(this, recyclerView);
		adapter.setEmptyView(R.layout.basic_empty_view);
		adapter.setLoadMoreView(new AppLoadMoreView());
		adapter.setOnItemChildClickListener(this::onChildClick);
		// Item taps and child-view taps both reach onItemClick, so a subclass can tell them apart
		// only by the view passed in.
		adapter.setOnItemClickListener(this::onItemClickInternal);
		recyclerView.setHasFixedSize(true);
		recyclerView.setAdapter(adapter);
	}

	private void onChildClick(BaseQuickAdapter adapter, View view, int position) {
		onItemClick(view, position);
	}

	private void onItemClickInternal(BaseQuickAdapter adapter, View view, int position) {
		onItemClick(view, position);
	}

	public void initView() {
		// initParams runs before the views are bound, so searchEdit and the list fields are not
		// yet set there.
		initParams();

		setStatusBarColor(R.color.color_call_mobile);

		BasicFragCustomerOpBinding binding = DataBindingUtil.bind(rootView);
		searchEdit = binding.searchEdit;
		IncludeBaseRlvBinding includeBaseRlvBinding = binding.includeBaseRlv;
		recyclerView = includeBaseRlvBinding.recyclerView;
		refreshLayout = includeBaseRlvBinding.refreshLayout;
		contentView = binding.bottomDivider;
		titleText = binding.titleText;
		bindViews();

		initSearch();
		setListeners();
		setupRecyclerView();
	}

	private boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
		// Only a key-down event counts, from the search action or the search or enter key; a
		// callback with a null key event does nothing.
		boolean is = keyEvent != null
				&& keyEvent.getAction() == KeyEvent.ACTION_DOWN
				&& (actionId == EditorInfo.IME_ACTION_SEARCH || keyEvent.getKeyCode() == KeyEvent.KEYCODE_SEARCH || keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER);
		if (is) {
			page = 1;
			loadPage();
			KeyboardUtils.hideKeyboard(textView);
		}
		// Returning false leaves the editor's default action handling in place.
		return false;
	}
}

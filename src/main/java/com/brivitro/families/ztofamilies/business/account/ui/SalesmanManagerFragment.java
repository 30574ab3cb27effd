/*
 * Shows a paged list of salesmen with pull-to-refresh, load-more, a settings switch and an add
 * action. On creation it asks the view model for settings and the express-company config. The
 * config's arrival triggers the first page load. Each page then comes back through onLoadSuccess
 * or onLoadFailed, which replace or append adapter data depending on pageIndex. Before display,
 * each salesman gets the express-company name and logo looked up from the config list. A
 * SalesmanRefreshEvent only sets a flag, and the reload happens at the next onResumeRefresh.
 */
package com.brivitro.families.ztofamilies.business.account.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.brivitro.componentlib.widget.SettingActionTab;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.business.account.adapter.SalemanManagerAdapter;
import com.brivitro.families.ztofamilies.databinding.AccountFragSalesmanManagerBinding;
import com.brivitro.families.ztofamilies.databinding.IncludeBaseRlvBinding;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.EventBusHelper;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.FragmentNavigator;
import com.brivitro.families.ztofamilies.ItemBinder;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.SalesmanViewModel;
import com.brivitro.families.ztofamilies.StatusBarUtils;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import org.greenrobot.eventbus.Subscribe;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.AppLoadMoreView;
import com.brivitro.families.ztofamilies.AccountHelper;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.SalesmanRefreshEvent;
import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;
import com.brivitro.marketdomin.entity.result.account.SalesmanResult;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class SalesmanManagerFragment extends ZtoBaseFragment implements OnViewClickListener<SalesmanResult>, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, ItemBinder<SalesmanResult> {

    /**
     * Set by initPresenter through dependency injection. It must be set before onFragmentCreated
     * or any load, because every request goes through it and its results come back through the
     * callbacks overridden here.
     */
    public SalesmanViewModel mVm;

    /**
     * The 1-based number of the next page to request. onRefresh resets it to 1 and onLoadSuccess
     * increments it after a non-empty page. Its value also decides whether a result replaces the
     * list or is appended.
     */
    public int pageIndex = 1;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView recycler;
    public BaseQuickAdapter adapter;
    /**
     * Stays null until onConfigLoaded. While it is null or empty, fillExpressCompanyInfo leaves
     * items unchanged.
     */
    public List<BaseInfoConfigEntity> expressCompanies;
    public SettingActionTab settingTab;
    /**
     * Set when a SalesmanRefreshEvent arrives and cleared by the next onResumeRefresh, so the list
     * reloads once per event.
     */
    public boolean needRefresh;

    public static final String TAG = SalesmanManagerFragment.class.getSimpleName();

    @Override
    public void onSwitchResult(Boolean aBoolean) {
        if (aBoolean) {
            settingTab.toggleSwitch();
        }

    }

    /**
     * A failed switch request flips the switch back, undoing the change the user made in
     * handleSwitchChange.
     */
    @Override
    public void onSwitchFailed(String msg, String code) {
        ToastUtils.show(msg);
        settingTab.toggleSwitch();
    }


    @Override
    public void showHintDialog() {
        FragmentNavigator fragmentNavigator = new FragmentNavigator();
        fragmentNavigator.showDialog(_mActivity, 8);
    }

    @Override
    public void onSubmitFailed(String msg, String code) {
        ToastUtils.show(msg);
    }

    /**
     * A false toggle result reverts the switch; a true one keeps the user's change.
     */
    @Override
    public void onToggleResult(Boolean aBoolean) {
        if (!aBoolean) {
            settingTab.toggleSwitch();
        }
    }

    @Override
    public void onItemBound(View itemView, SalesmanResult data) {

    }

    /**
     * Settings and config are requested here, but the list itself is only fetched from
     * onConfigLoaded. This lets the first page be decorated with express-company info.
     */
    @Override
    public void onFragmentCreated(@Nullable Bundle savedInstanceState) {
        super.onFragmentCreated(savedInstanceState);
        loadSettings();
        loadConfig();
    }


    @Override
    public void onViewClick(View view) {
        openSalesmanAdd();
    }

    @Override
    public int getLayoutId() {
        return R.layout.account_frag_salesman_manager;
    }

    /**
     * Injection comes first because listeners wired in initView, such as refresh and load-more,
     * call loadPage, which needs mVm.
     */
    @Override
    public void onInitViews(Bundle savedInstanceState) {
        initPresenter();
        initData();
        initView();

    }

    public final void initPresenter() {
        ComponentBuilder.builder()
                .appComponent(((App) this._mActivity.getApplication()).getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);

    }

    /**
     * The unregister matches the register in initView, so the event bus keeps no reference to a
     * destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.getDefault().unregister(this);
        mVm.destroy();
    }

    public final void initData() {

    }

    public final void initView() {
        // Needed for onMessage to receive SalesmanRefreshEvent.
        EventBusHelper.getDefault().register(this);
        initTitleBar();
        AccountFragSalesmanManagerBinding binding = DataBindingUtil.bind(rootView);
        binding.setViewModel(new DialogBinder<>(this));
        settingTab = binding.manageTab;
        IncludeBaseRlvBinding includeBind = binding.baseRlvBinding;
        recycler = includeBind.recyclerView;
        swipeRefresh = includeBind.refreshLayout;
        // The adapter must exist before initRecyclerView, which returns without wiring anything
        // when adapter is null.
        initAdapter();
        initRecyclerView();

        settingTab.setSwitchChangeListener((button, settingActionTab, isChecked) -> handleSwitchChange(button, settingActionTab, isChecked));


    }

    public void initAdapter() {
        adapter = new SalemanManagerAdapter();
    }

    public final void initRecyclerView() {
        if (adapter == null)
            return;
        View emptyView = LayoutInflater.from(_mActivity).inflate(R.layout.include_empty, null);
        TextView txtEmpty = emptyView.findViewById(R.id.txt_empty);
        txtEmpty.setText(R.string.account_salesman_manager_empty_des);
        swipeRefresh.setColorSchemeColors(Color.parseColor("#35B8FB"), Color.parseColor("#D7FB35"), Color.parseColor("#1B1D94"));
        swipeRefresh.setOnRefreshListener(this);
        //构建分割线
        FlexibleDividerDecoration.Builder builder = new HorizontalDividerItemDecoration.Builder(getContext());
        builder.colorResId(R.color.divide_bg);
        builder.sizeResId(R.dimen.default_margin);
        HorizontalDividerItemDecoration decoration = ((HorizontalDividerItemDecoration.Builder) builder).build();
        LinearLayoutManager linearManager = new LinearLayoutManager(getContext());
        linearManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(linearManager);
        recycler.addItemDecoration(decoration);
        recycler.setItemAnimator(new DefaultItemAnimator());
        // When the list is scrolled to its end, the adapter calls onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, recycler);
        adapter.setEmptyView(emptyView);
        adapter.setLoadMoreView(new AppLoadMoreView());
        // Row clicks and child-view clicks both go to onItemClick, which filters by view id.
        adapter.setOnItemChildClickListener((adapter, view, position) -> handleChildClick(adapter, view, position));
        adapter.setOnItemClickListener((adapter, view, position) -> handleRowClick(adapter, view, position));

        recycler.setHasFixedSize(true);
        recycler.setAdapter(adapter);

    }

    private void handleRowClick(BaseQuickAdapter adapter, View view, int position) {
        onItemClick(view, position);
    }

    private void handleChildClick(BaseQuickAdapter adapter, View view, int position) {
        onItemClick(view, position);
    }

    private void handleSwitchChange(CompoundButton button, SettingActionTab view, boolean isChecked) {
        // only react to changes made by the user, not programmatic ones
        if (button.isPressed()) {
            toggleSwitch(isChecked);
        }
    }

    public void initTitleBar() {
        this.dispatchEvent(StatusBarStyle.light, R.string.account_salesman_manager_list, -1, -1, true);
        StatusBarUtils.setColor(requireActivity(), ResourceUtils.getColor(R.color.white));
        StatusBarUtils.setLightMode(requireActivity());

    }


    /**
     * Only a click on the im_qr view acts: it opens the QR screen for the salesman at that
     * position, and other view ids are ignored. An exception from the lookup, such as an
     * out-of-range position, is caught and printed instead of crashing.
     */
    public void onItemClick(View v, int position) {
        switch (v.getId()) {
            case R.id.im_qr:
                try {
                    SalesmanResult salesmanInfo = (SalesmanResult) adapter.getData().get(position);
                    openSalesmanQr(salesmanInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadPage();
    }

    public final void loadPage() {
        mVm.loadSalesmen(pageIndex);

    }

    @Override
    public void onLoadMoreRequested() {
        swipeRefresh.setEnabled(false);
        loadPage();

    }

    /**
     * A null result is ignored and leaves the spinners as they are. Example: a refresh at
     * pageIndex 1 returning 10 items replaces the list and sets pageIndex to 2. If page 2 then
     * comes back empty, appendData ends load-more and pageIndex stays 2.
     */
    @Override
    public void onLoadSuccess(List<SalesmanResult> result) {
        if (result == null) {
            return;
        }
        if (pageIndex == 1) {
            replaceData(result);
        } else {
            appendData(result);
        }

        if (result != null && !result.isEmpty()) {
            pageIndex++;
        }

    }

    /**
     * An empty page tells the adapter there are no more pages. A non-empty page is decorated,
     * appended and marked complete, so the adapter can request the next one.
     */
    public final void appendData(List<SalesmanResult> result) {
        swipeRefresh.setEnabled(true);
        swipeRefresh.setRefreshing(false);
        if (result == null || result.isEmpty() || result.size() < 1) {
            if (result != null && result.size() > 0)
                adapter.addData(result);
            adapter.loadMoreEnd();
            return;
        }
        List<SalesmanResult> processedSecondary = fillExpressCompanyInfo(result);
        adapter.addData(processedSecondary);
        adapter.loadMoreComplete();
    }

    /**
     * An empty first page turns load-more off so the adapter does not ask for page 2, and a
     * non-empty one turns it back on. The adapter's empty view covers an empty list.
     */
    public final void replaceData(List<SalesmanResult> result) {
        swipeRefresh.setRefreshing(false);
        swipeRefresh.setEnabled(true);
        List<SalesmanResult> processedSecondary = fillExpressCompanyInfo(result);
        adapter.setNewData(processedSecondary);
        if (result == null || result.size() < 1) {
            adapter.setEnableLoadMore(false);
        } else {
            adapter.setEnableLoadMore(true);
        }
    }

    /**
     * Code "404" is treated as "no data". On page 1 it clears the list so the empty view shows; on
     * later pages it ends load-more. Any other failure shows the message: on page 1 it stops the
     * refresh spinner, and on later pages it marks load-more as failed so the user can retry.
     */
    @Override
    public void onLoadFailed(String msg, String code) {
        swipeRefresh.setRefreshing(false);
        if (pageIndex == 1) {
            if ("404".equals(code)) {
                showEmptyState();
            } else {
                showErrorToast(msg);
                stopRefresh();
            }

        } else {
            if ("404".equals(code)) {
                onLoadMoreEnd();
            } else {
                showErrorToast(msg);
                onLoadMoreFail();
            }
        }

    }

    public final void showEmptyState() {
        adapter.setNewData(null);
        swipeRefresh.setRefreshing(false);
    }

    public final void stopRefresh() {
        swipeRefresh.setRefreshing(false);
    }

    public final void onLoadMoreFail() {
        adapter.loadMoreFail();
        swipeRefresh.setEnabled(true);
    }

    public void onLoadMoreEnd() {
        adapter.loadMoreEnd(false);
        swipeRefresh.setEnabled(true);
    }

    /**
     * The list reloads from page 1 only when an event set needRefresh since the last resume. The
     * flag is then cleared, so a plain resume does not reload.
     */
    @Override
    public void onResumeRefresh() {
        super.onResumeRefresh();
        if (needRefresh) {
            this.onRefresh();
            needRefresh = false;
        }

    }

    public final void openSalesmanAdd() {
        AccountHelper accountHelper = new AccountHelper();
        accountHelper.startFragment(this, accountHelper.createAddFragment());
    }

    public final void openSalesmanQr(SalesmanResult salesmanInfo) {
        AccountHelper accountHelper = new AccountHelper();
        accountHelper.startFragment(this, accountHelper.createQrFragment(salesmanInfo));

    }


    public void showErrorToast(String msg) {
        ToastUtils.show(msg, getContext());
    }

    public final void loadConfig() {
        mVm.loadConfig();
    }

    public void loadSettings() {
        mVm.loadSettings();
    }

    public final void toggleSwitch(boolean isChecked) {
        mVm.setSwitch(isChecked);
    }


    /**
     * Delivered on the main thread, so needRefresh is only read and written there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(SalesmanRefreshEvent event) {
        if (event != null) {
            needRefresh = true;
        }
    }


    /**
     * Stores the config, then loads the current page, which is page 1 when this follows
     * onFragmentCreated.
     */
    @Override
    public void onConfigLoaded(List<BaseInfoConfigEntity> expressCompanies) {
        this.expressCompanies = expressCompanies;
        loadPage();

    }

    /**
     * Even after the failure is shown, the current page is still requested, so the list is not
     * left unloaded.
     */
    @Override
    public void onRetryFailed(String msg, String code) {
        showErrorToast(msg);
        loadPage();
    }

    /**
     * Mutates the items in place and returns the same list; a null input returns null. For each
     * item, the first config entry whose code equals the item's express-company code supplies the
     * name and logo. Items with an empty code or no match are left unchanged. Example: an item
     * with code "A" and config [{code "B"}, {code "A", name "X"}] gets name "X".
     */
    public List<SalesmanResult> fillExpressCompanyInfo(List<SalesmanResult> result) {
        if (result == null) {
            return null;
        }
        if (expressCompanies == null || expressCompanies.size() == 0) {
            return result;
        }

        for (SalesmanResult item : result) {
            String itemCode = item.getExpressCompanyCode();
            for (BaseInfoConfigEntity data : expressCompanies) {
                if (!StringUtils.isEmpty(itemCode) && itemCode.equals(data.getCode())) {
                    item.setExpressCompanyName(data.getName());
                    item.setExpressCompanyLogo(data.getResource());
                    break;
                }
            }
        }

        return result;
    }

}

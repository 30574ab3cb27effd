/*
 * Shows the SMS balance and a paged list of recharge records, and opens the recharge, history and
 * default screens through a FragmentRouter. initData injects both view models, builds the views in
 * initView and registers with the event bus; onLazyInitView then loads the balance and the first
 * page of records. The view models report back through showBalance, setRecords, appendRecords and
 * the load-more callbacks, which fill the data binding and the adapter. A RecordsRefreshEvent
 * reloads everything, and onDestroyView releases both view models and unregisters from the event
 * bus.
 */
package com.brivitro.families.ztofamilies.business.smsmanagement.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lib.basiclib.widget.itemDecoration.HorizontalDividerItemDecoration;
import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.SmsBalance;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.FragmentRouter;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.business.smsmanagement.adapter.RechargeRecordAdapter;
import com.brivitro.families.ztofamilies.RecordsRefreshEvent;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.EventBusHelper;
import com.brivitro.families.ztofamilies.BalanceResultView;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.StatusBarUtils;
import com.brivitro.families.ztofamilies.DialogHelper;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import org.greenrobot.eventbus.Subscribe;
import com.brivitro.families.ztofamilies.BalanceActionView;
import com.brivitro.families.ztofamilies.AppLoadMoreView;
import com.brivitro.families.ztofamilies.BalanceViewModel;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.RecordsViewModel;
import com.brivitro.marketdomin.entity.result.SmsBalanceResult;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 短信余额
 */
public class SmsBalanceFragment extends ZtoBaseFragment implements OnViewClickListener
        , BalanceResultView<SmsBalanceResult>, BalanceActionView, BaseQuickAdapter.RequestLoadMoreListener {

    public static final String TAG = SmsBalanceFragment.class.getSimpleName();

    public RecyclerView recyclerView;
    /**
     * Binding over rootView, created in initView; showBalance writes into it, so it must be bound
     * before any balance result arrives.
     */
    public SmsBalance balanceBindig;

    /**
     * Both view models are filled by injectBalance in initData; calling loadData before that would
     * hit null fields.
     */
    public BalanceViewModel mBalanceViewModel;
    public RecordsViewModel mRecordsViewModel;

    public RechargeRecordAdapter rechargeAdapter;

    /**
     * Created in initView and used by the right title button and by onViewClick.
     */
    public FragmentRouter smsRouter;

    @Override
    public int getLayoutId() {
        return R.layout.sms_management_frag_sms_balance;
    }

    @Override
    public void showBalance(SmsBalanceResult smsBalance) {
        balanceBindig.setBalanceResult(smsBalance);
    }

    @Override
    public void appendRecords(List records) {
        // Adds a further page at the end of the list, then clears the adapter's loading state so
        // that the next scroll to the end can request another page.
        rechargeAdapter.addData(records);
        rechargeAdapter.loadMoreComplete();
    }

    public final void loadData() {
        mBalanceViewModel.loadBalance();
        // refresh asks for the first page of records again; its result comes back through
        // setRecords, which replaces the list.
        mRecordsViewModel.refresh();
    }

    @Override
    public void onRechargeSuccess(String msg) {
    }

    @Override
    public void onRechargeFailed(String msg) {

    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        // The right title button always opens the router's default route.
        smsRouter.navigate(this, smsRouter.buildDefaultRoute());
    }

    @Override
    public void setRecords(List records) {
        rechargeAdapter.setNewData(records);
        // Ten rows count as a full page. A page of 10 or more keeps load-more on, and a page of 7
        // turns it off because no further page is expected; null and empty lists take the same
        // branch as short ones.
        if (records == null || records.isEmpty() || records.size() < 10) {
            rechargeAdapter.setEnableLoadMore(false);
        } else {
            rechargeAdapter.setEnableLoadMore(true);
        }
    }

    public final void initView() {
        // The router must exist before any click can reach onRightClick or onViewClick.
        smsRouter = new FragmentRouter();
        dispatchEventSimple(StatusBarStyle.light,R.string.sms_management_title,
                R.string.sms_management_bill, -1);
        StatusBarUtils.setColor(requireActivity(), ResourceUtils.getColor(R.color.sms_title_bg));
        StatusBarUtils.setLightMode(requireActivity());
        // Binds the already inflated rootView; the title text and the list both come from this
        // binding, so it must come before they are used.
        balanceBindig = DataBindingUtil.bind(rootView);
        TextView textView = balanceBindig.activityTvCenterTitleTv;
        textView.setTextColor(Color.parseColor("#3951C4"));
        // The binder wraps this fragment and is handed to the layout as its view model.
        DialogBinder binder = new DialogBinder(this);
        setStatusBarColor(R.color.color_8298F8);
        balanceBindig.setViewModel(binder);
        recyclerView = balanceBindig.activityDataRlv;
        rechargeAdapter = new RechargeRecordAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Attaching the listener to this recycler view makes scrolling to the end call
        // onLoadMoreRequested.
        rechargeAdapter.setOnLoadMoreListener(this, recyclerView);
        rechargeAdapter.setEmptyView(R.layout.list_empty_view);
        rechargeAdapter.setLoadMoreView(new AppLoadMoreView());
        rechargeAdapter.openLoadAnimation(2);
        RecyclerView.ItemDecoration divider = new HorizontalDividerItemDecoration.Builder(getContext())
                .colorResId(R.color.color_div)
                .sizeResId(R.dimen.default_divider_line_size)
                .build();
        recyclerView.addItemDecoration(divider);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(rechargeAdapter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Injection must run first, since it fills mBalanceViewModel and mRecordsViewModel, which
        // loadData and the lifecycle methods use.
        ComponentBuilder.builder()
                .appComponent(((App) _mActivity.getApplication()).getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build().injectBalance(this);
        initView();
        // Registering after initView means an event handled right away finds the view models
        // injected and the adapter built.
        EventBusHelper.getInstance().register(this);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first load is done here, in lazy init, not in initData.
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both view models are released and the event bus is unregistered together with the view,
        // because their callbacks touch the binding and the adapter that go away with it.
        mBalanceViewModel.release();
        mRecordsViewModel.release();
        EventBusHelper.getInstance().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only the balance, both when the fragment is hidden and when it is shown again;
        // the records stay as they are.
        mBalanceViewModel.loadBalance();
    }

    @Override
    public void onItemClick(View view, Object bean) {
    }

    /**
     * Runs on a background thread, as ThreadMode.BACKGROUND asks, and reloads both the balance and
     * the first page of records.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onRefreshRecords(RecordsRefreshEvent event) {
        loadData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Asks for the next page; the result arrives through appendRecords, onLoadMoreFailed or
        // onLoadMoreEnd.
        mRecordsViewModel.loadMore();
    }

    @Override
    public void onLoadMoreFailed() {
        rechargeAdapter.loadMoreFail();
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(msg, getContext());
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.show(msg, getContext());
    }

    @Override
    public void onLoadMoreEnd(boolean gone) {
        // Passing false to loadMoreEnd leaves the adapter's end-of-list view visible.
        rechargeAdapter.loadMoreEnd(false);
    }

    @Override
    public void onViewClick(View view) {
        // Both charge buttons navigate only if DialogHelper lets them proceed on the child
        // fragment manager; the history link navigates without that check.
        switch (view.getId()) {
            case R.id.charge_period_btn:
                if (DialogHelper.Companion.getInstance().canProceed(getChildFragmentManager())) {
                    smsRouter.navigate(this, smsRouter.buildRoute(1));
                }
                break;
            case R.id.charge_flow_btn:
                if (DialogHelper.Companion.getInstance().canProceed(getChildFragmentManager())) {
                    smsRouter.navigate(this, smsRouter.buildRoute(2));
                }
                break;
            case R.id.history_tv:
                smsRouter.navigate(this, smsRouter.buildHistoryRoute());
                break;
            default:
                break;
        }
    }


    @Override
    public void clearRecords() {
        // Null data empties the list, and the empty view set in initView is shown.
        rechargeAdapter.setNewData(null);
    }

    @Override
    public void hideLoading() {
        //NO OP
    }


}

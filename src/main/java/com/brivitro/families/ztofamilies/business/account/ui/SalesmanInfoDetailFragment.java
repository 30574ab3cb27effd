/*
 * Shows one salesman's details from the routed SalesmanResult and lets the user change the
 * cooperation status. onFragmentInit injects dependencies, creates the dialog manager, binds the
 * layout and sets up the cooperation list, and onViewReady then asks mVm for fresh details.
 * onSalesmanLoaded fills in the mobile number and the list, and the action buttons call
 * changeStatus with 1, 2 or 3. onStatusChanged rebinds the result, posts a SalesmanRefreshEvent
 * and reloads. onDestroy unregisters from EventBusHelper and releases mVm.
 */
package com.brivitro.families.ztofamilies.business.account.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lib.basiclib.widget.itemDecoration.HorizontalDividerItemDecoration;
import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.BaseInfoConfigDao;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.DialogCallback;
import com.brivitro.families.ztofamilies.DialogConfigManager;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.DialogManager;
import com.brivitro.families.ztofamilies.EventBusHelper;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import com.brivitro.families.ztofamilies.SalesmanRefreshEvent;
import com.brivitro.families.ztofamilies.SalemanKeepOneCallback;
import com.brivitro.families.ztofamilies.SalesmanInfoView;
import com.brivitro.families.ztofamilies.SalesmanViewModel;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.business.account.adapter.SalesmanHaveCooperationAdapter;
import com.brivitro.families.ztofamilies.databinding.AccountFragSalesmanInfoDetailBinding;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.marketdomin.entity.result.account.SalesmanInfoBean;
import com.brivitro.marketdomin.entity.result.account.SalesmanResult;

import java.util.ArrayList;
import java.util.List;

public class SalesmanInfoDetailFragment extends ZtoBaseFragment implements SalesmanInfoView<SalesmanResult>, OnViewClickListener<Object> {

    /**
     * Set by SalesmanInfoDetailFragment$$ARouter$$Autowired from the "bean" argument.
     * onFragmentInit dereferences it, while loadSalesman and changeStatus return early when it is
     * null.
     */
    @Autowired
    public SalesmanResult bean;
    public BaseInfoConfigDao mBaseInfoConfigDaoImpl;
    public AccountFragSalesmanInfoDetailBinding binding;
    public SalesmanViewModel mVm;
    public DialogManager dialogHelper;
    public RecyclerView recyclerView;
    public SalesmanHaveCooperationAdapter adapter;
    /**
     * Replaced by each loaded response. The confirmButton handler checks it to decide whether to
     * ask before changing status.
     */
    public List<SalesmanInfoBean> cooperationList = new ArrayList<>();
    /**
     * Read from bean in onFragmentInit and passed to the adapter, so it must be set before
     * initData() runs.
     */
    public String expressCompanyCode;

    @Override
    public int getLayoutId() {
        return R.layout.account_frag_salesman_info_detail;
    }

    public final void initDependencies() {
        ComponentBuilder.builder()
                .appComponent(((App) activity.getApplication()).getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
    }

    public void setupTitle() {
        dispatchEventSimple(StatusBarStyle.light, "业务员详情", -1, -1);
    }

    /**
     * Requests details by the bean's id. Results are handled in onSalesmanLoaded.
     */
    public final void loadSalesman() {
        if (bean == null) {
            return;
        }
        mVm.getSalesmanInfo(bean.getId());
    }

    /**
     * Null data is ignored. A non-empty cooperation list shows the list, its title and its divider
     * and refreshes the adapter. A null or empty list hides all three.
     */
    @Override
    public void onSalesmanLoaded(SalesmanResult data) {
        if(data != null){
            binding.tvMobile.setText(data.getExpressMobile());
            cooperationList = data.getCooperationCourierList();
            if(cooperationList != null && cooperationList.size() > 0){
                binding.rvCooperation.setVisibility(View.VISIBLE);
                binding.tvCooperationTitle.setVisibility(View.VISIBLE);
                binding.viewCooperationLine.setVisibility(View.VISIBLE);
                adapter.setNewData(cooperationList);
                adapter.notifyDataSetChanged();
            }else{
                binding.rvCooperation.setVisibility(View.GONE);
                binding.tvCooperationTitle.setVisibility(View.GONE);
                binding.viewCooperationLine.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onActionFailed(String message, String extra) {
        ToastUtils.show(message, activity);
    }

    /**
     * Status values come from the click handlers: 1 from confirmButton, 2 from refuseText and 3
     * from the end-cooperation dialog.
     */
    public final void changeStatus(int status) {
        if (bean == null) {
            return;
        }
        mVm.changeStatus(bean.getId(), status);
    }

    /**
     * Only confirming sends status 3. Cancelling leaves everything unchanged.
     */
    public final void showEndDialog() {
        DialogConfig confirmDialog = DialogConfigManager.getInstance().createConfirmDialog();
        dialogHelper.showConfirm(confirmDialog, new DialogCallback() {
            @Override
            public void onConfirm() {
                changeStatus(3);
            }

            @Override
            public void onCancel() {

            }
        }, getString(R.string.account_salesman_info_detail_status_end_dialog_des), getString(R.string.account_salesman_info_detail_confirm_end));
    }

    /**
     * A null result changes nothing. Otherwise the header is rebound, a SalesmanRefreshEvent is
     * posted and the details reload, so the cooperation list matches the new status.
     */
    @Override
    public void onStatusChanged(SalesmanResult result) {
        if (result != null) {
            binding.setSalesmanResult(result);
            EventBusHelper.getInstance().post(new SalesmanRefreshEvent());
            loadSalesman();
        }
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.bt_playback:       //结束合作
                showEndDialog();
                break;
            case R.id.confirmButton:
                // If cooperation couriers exist, the keep-one dialog must be confirmed before
                // status 1 is sent. If there are none, status 1 is sent at once. dialogHelper is
                // created from the child fragment manager only when it is missing.
                if(cooperationList != null && cooperationList.size() > 0){
                    DialogConfig cooperationDialog = DialogConfigManager.getInstance().createCooperationDialog();
                    if(dialogHelper == null){
                        dialogHelper = new DialogManager(getChildFragmentManager());
                    }
                    dialogHelper.showKeepOneDialog(cooperationDialog, new SalemanKeepOneCallback() {
                        @Override
                        public void onConfirm() {
                            changeStatus(1);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }else{
                    changeStatus(1);
                }
                break;
            case R.id.refuseText:
                changeStatus(2);
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewClick(View view, Object o) {

    }

    /**
     * Needs recyclerView from initView() and expressCompanyCode from onFragmentInit. The layout
     * manager refuses vertical scrolling and nested scrolling is off, so the list never scrolls on
     * its own. Rows are separated by list_divider lines of default_margin size.
     */
    public final void initData() {
        HorizontalDividerItemDecoration.Builder builder = new HorizontalDividerItemDecoration.Builder(getContext());
        HorizontalDividerItemDecoration itemDecoration =
                builder.colorResId(R.color.list_divider).sizeResId(R.dimen.default_margin).build();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new SalesmanHaveCooperationAdapter(mBaseInfoConfigDaoImpl,expressCompanyCode);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Loads fresh details after the base class handles the ready view. onSalesmanLoaded needs the
     * binding and adapter that onFragmentInit sets up.
     */
    @Override
    public void onViewReady(@Nullable Bundle savedInstanceState) {
        super.onViewReady(savedInstanceState);
        loadSalesman();
    }

    /**
     * Binds the layout, shows the routed bean's data and keeps rvCooperation in recyclerView for
     * initData().
     */
    public final void initView() {
        setupTitle();
        setStatusBarColor(R.color.color_call_mobile);
        binding = DataBindingUtil.bind(rootView);
        binding.setViewModel(new DialogBinder<>(this));
        binding.setSalesmanResult(bean);
        recyclerView = binding.rvCooperation;
    }

    @Override
    public void onLoadFailed(String message, String extra) {
        ToastUtils.show(message, activity);
    }

    /**
     * Order matters here. Injection runs first, then expressCompanyCode is read from bean, which
     * must be non-null at this point. initView() must run before initData(), because initData()
     * needs recyclerView and builds the adapter with that code.
     */
    @Override
    public void onFragmentInit(Bundle savedInstance) {
        initDependencies();
        ServiceLocator.getInstance().inject(this);
        dialogHelper = new DialogManager(getFragmentManager());
        expressCompanyCode = bean.getExpressCompanyCode();
        initView();
        initData();
    }

    /**
     * Unregisters this fragment from EventBusHelper and releases mVm when the fragment is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.getInstance().unregister(this);
        mVm.release();
    }
}

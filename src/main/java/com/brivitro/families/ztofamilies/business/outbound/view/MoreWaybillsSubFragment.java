/*
 * Shows one list of batch orders for one type, 0 or 1, which the parent fills through setOrders.
 * The list has per-row checkboxes, a select-all box that shows the selected count, and sign and
 * submit buttons that are visible only for type 1. Submit stores the checked orders and pushes
 * them through a 2-second throttled observable to the view model, with a query type derived from
 * type. A later onSelectModeChanged(true) removes those stored orders from the list and reports
 * how many to the parent. For type 1 rows the eye icon switches between the order's stored phone
 * number and one fetched from the waybill detail use case. Tapping any row opens a detail page
 * through the router.
 */
package com.brivitro.families.ztofamilies.business.outbound.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.BaseInfoConfigDao;
import com.brivitro.families.ztofamilies.BaseView;
import com.brivitro.families.ztofamilies.CheckChangeListener;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.EventBusHelper;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.MoreWaybills;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import com.brivitro.families.ztofamilies.OutboundViewModel;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.RefreshEvent;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.ResponseCallback;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.WbDetailInfoUseCase;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.business.outbound.adapter.MoreWaybillsAdapter;
import com.brivitro.framework.zrn.LegoReactRouter;
import com.brivitro.marketdomin.entity.request.BatchOrder;
import com.brivitro.marketdomin.entity.request.search.WbQueryDetailReq;
import com.brivitro.marketdomin.entity.result.query.WbDetailInfo;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class MoreWaybillsSubFragment extends ZtoBaseFragment implements BaseView<Object>,
        OnViewClickListener,
        CheckChangeListener<CheckBox>,
        BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener {

    MoreWaybills binding;
    MoreWaybillsAdapter adapter;
    RecyclerView recyclerView;
    CheckBox checkAll;
    /**
     * The same list object the parent passed in, so removing from it also changes the caller's
     * list.
     */
    List<BatchOrder> orders;
    /**
     * The orders from the last successful submit click; null until then.
     */
    List<BatchOrder> selectedOrders;
    CountChangeListener countListener;
    @Inject
    public BaseInfoConfigDao mBaseInfoConfigDao;
    @Inject
    public OutboundViewModel mWaybillsViewModel;
    @Inject
    public WbDetailInfoUseCase mWbDetailInfoUseCase;

    @Override
    public int getLayoutId() {
        return R.layout.outbound_frag_more_waybills_sub;
    }

    /**
     * type is the sender's fragment type and count is how many orders were removed.
     */
    public interface CountChangeListener {
        void onCountChanged(int type, int count);
    }

    /**
     * Only 0 and 1 are handled; it decides button visibility, row behaviour and the submit query
     * type.
     */
    @Autowired(name = "moreWaybillsType")
    int type;

    private boolean selectMode = false;

    /**
     * Posts a RefreshEvent with the last select mode received before the default back handling
     * runs.
     */
    @Override
    public boolean onBackPressedSupport() {
        postSelectModeEvent(selectMode);
        return super.onBackPressedSupport();
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showWithContext(message, getContext());
    }

    /**
     * isChecked is ignored; the state is rebuilt from the adapter each time.
     */
    private void onCheckAllChanged(boolean isChecked) {
        refreshCheckAllState();
    }

    private void refreshCheckAllState() {
        List<BatchOrder> list = adapter.getData();
        List<BatchOrder> listTemp = adapter.getCheckedOrders();
        int totalCount = list != null ? list.size() : 0;
        int selectCount = listTemp != null ? listTemp.size() : 0;

        // For example, 3 rows with 3 checked ticks the box; 3 rows with 2 checked, or an empty
        // list, clears it.
        if (totalCount == selectCount && selectCount > 0) {
            checkAll.setChecked(true);
        } else {
            checkAll.setChecked(false);
        }

        checkAll.setText("已选(" + selectCount + ")条");
    }

    /**
     * Dagger must run before initRecyclerView, which uses mBaseInfoConfigDao. initSubmitObserver
     * must run before any submit click, because it sets submitObserver.
     */
    @Override
    public void initComponents(Bundle savedInstanceState) {
        //Dagger注入
        ComponentBuilder.Builder builder = ComponentBuilder.builder();
        builder.appComponent(((App) mActivity.getApplication()).getAppComponent());
        builder.fragmentModule(new FragmentModule(this));
        builder.build().injectMoreWaybillsSubFragment(this);
        ServiceLocator.getInstance().inject(this);
        binding = DataBindingUtil.bind(rootView);
        binding.setClickHandler(new DialogBinder<>(this));

        checkAll = binding.checkAll;
        recyclerView = binding.recyclerView;
        // The action buttons are shown only for type 1.
        binding.actionLayout.setVisibility(1 == type ? View.VISIBLE : View.GONE);
        initRecyclerView();
        initSubmitObserver();
    }

    /**
     * Time of the last handled eye tap, used for the 500 ms debounce.
     */
    private long lastEyeClickTime = 0;

    private void initRecyclerView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Starts with whatever orders were set before this point, which may be null; the last
        // argument is true only for type 1.
        adapter = new MoreWaybillsAdapter(R.layout.outbound_item_more_waybills_sub, mBaseInfoConfigDao, orders, (1 == type));
        adapter.setEmptyView(R.layout.outbound_more_waybills_empty_view, recyclerView);
        adapter.setSelectionListener(this::onCheckAllChanged);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    public void setCountListener(CountChangeListener listener) {
        this.countListener = listener;
    }

    /**
     * On entering select mode, the last submitted orders are reported to the listener and removed
     * from the list. Nothing is removed until orders are set and a submit has happened.
     */
    @Override
    public void onSelectModeChanged(boolean selectMode) {
        this.selectMode = selectMode;
        if (selectMode) {
            // The count is reported only when a submit stored a non-empty selection and a listener
            // is set.
            if (countListener != null && selectedOrders != null) {
                int size = selectedOrders.size();
                if (size > 0) {
                    countListener.onCountChanged(type, size);
                }
            }
            if (orders != null && selectedOrders != null) {
                orders.removeAll(selectedOrders);
            }
            // The adapter is refreshed whenever select mode turns on, even if nothing was removed.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCheckedChanged(CheckBox view, boolean isChecked) {
        // Reacting only to a user press keeps refreshCheckAllState's own setChecked calls from
        // checking or clearing every row.
        if (view.isPressed()) {
            adapter.setAllChecked(isChecked);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result code 1000 removes the row whose bill code is in the "billcode" extra; other codes
        // are ignored.
        switch (resultCode) {
            case 1000:
                adapter.removeByBillCode(data.getStringExtra("billcode"));
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Child views in type 0 rows do nothing.
        if (type == 0) {
            return;
        }

        switch (view.getId()) {
            case R.id.iv_hide_mobile:
                // Taps within 500 ms of the last handled tap are dropped. With a tap at 1000 ms,
                // taps at 1300 ms are ignored and taps at 1600 ms are handled.
                if ((System.currentTimeMillis() - lastEyeClickTime) < 500) {
                    return;
                }
                lastEyeClickTime = System.currentTimeMillis();
                ImageView iv_eye = (ImageView)adapter.getViewByPosition(recyclerView, position, R.id.iv_hide_mobile);
                TextView tv_mobile = (TextView)adapter.getViewByPosition(recyclerView, position, R.id.tv_shouhuoren_phone);
                BatchOrder batchOrder = this.adapter.getData().get(position);
                // An open eye closes without a request and shows the order's own stored number
                // again.
                if (batchOrder.isOpenEye()) {
                    batchOrder.setOpenEye(false);
                    iv_eye.setBackgroundResource(R.drawable.close_eye_icon);
                    tv_mobile.setText(batchOrder.getReceiveManMobile());
                } else {
                    //请求查询运单详情信息
                    WbQueryDetailReq wbQueryDetailReq = new WbQueryDetailReq();
                    // The detail request uses the logged-in user's depot code together with the
                    // order's bill code and company code.
                    wbQueryDetailReq.setDepotCode(UserManager.getInstance().getLoginInfo().getDepotCode());
                    wbQueryDetailReq.setBillCode(batchOrder.getBillCode());
                    wbQueryDetailReq.setExpressCompanyCode(batchOrder.getExpressCompanyCode());
                    mWbDetailInfoUseCase.setRequest(wbQueryDetailReq);
                    mWbDetailInfoUseCase.execute(new ResponseCallback<WbDetailInfo>() {
                        @Override
                        public void onNext(@NonNull WbDetailInfo wbDetailInfo) {
                            // If the response has no mobile number, the eye stays closed and the
                            // text is left unchanged.
                            if (TextUtils.isEmpty(wbDetailInfo.getReceiveManMobile())) {
                                return;
                            }
                            batchOrder.setOpenEye(true);
                            iv_eye.setBackgroundResource(R.drawable.open_eye_icon);
                            tv_mobile.setText(wbDetailInfo.getReceiveManMobile());
                        }

                        // Errors are ignored, so the eye stays closed.
                        @Override
                        public void onErrorResponse(String errorCode, String errorMessage) {
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A null item does nothing.
        final BatchOrder batchOrder = (BatchOrder)adapter.getItem(position);
        if (null == batchOrder) {
            return;
        }

        // The order's bill code and express company code are appended to the page address as query
        // parameters.
        String openUrl = "https://rn.example/express/index.html?platform=android&navTitle=快件详情&moduleName=ExpressDetailPage&hideNav=true"
                + "&billCode=" + batchOrder.getBillCode()
                + "&expressCompanyCode=" + batchOrder.getExpressCompanyCode();
        LegoReactRouter.getInstance().open(openUrl);
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.bt_sign:
                // Sign closes this fragment.
                pop();
                break;

            case R.id.bt_submit:
                // At least one checked order is required, otherwise a toast is shown.
                if (adapter.getCheckedOrders().isEmpty()) {
                    showToast(ResourceUtils.getString(R.string.family_message_at_least_select_one));
                    return;
                }

                // Stored here even if the throttle drops this click, and onSelectModeChanged uses
                // it later.
                selectedOrders = adapter.getCheckedOrders();
                submitObserver.onNext(selectedOrders);
                break;
        }
    }

    /**
     * The custom Observable saves its downstream observer, the throttle operator, into
     * submitObserver when subscribed, so submit clicks can push lists into the chain.
     */
    private void initSubmitObserver() {
        final DisposableObserver<List<BatchOrder>> mObserver = new DisposableObserver<List<BatchOrder>>() {
            @Override
            public void onNext(List<BatchOrder> value) {
                long clickTime = System.currentTimeMillis();
                // Type 0 maps to query type 2, type 1 to 3, and any other type to -1.
                int queryType = -1;
                if (0 == type) {
                    queryType = 2;
                } else if (1 == type) {
                    queryType = 3;
                }
                mWaybillsViewModel.submitOrders(value, clickTime, queryType);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };
        // Disposing this in onDestroyView stops submissions from reaching the view model after the
        // view is gone.
        disposables = new CompositeDisposable();
        disposables.add(mObserver);
        Observable<List<BatchOrder>> mSubscribe = new Observable<List<BatchOrder>>() {
            @Override
            protected void subscribeActual(Observer<? super List<BatchOrder>> observer) {
                submitObserver = observer;
            }
        };
        // throttleFirst passes a list and drops any others for the next 2 seconds. With clicks at
        // 0 s, 1.5 s and 2.5 s, only the first and third are submitted.
        mSubscribe
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(mObserver);
    }

    /**
     * Null until initSubmitObserver has subscribed the chain.
     */
    private Observer<? super List<BatchOrder>> submitObserver;
    private CompositeDisposable disposables;

    /**
     * Keeps the list reference passed in, and onSelectModeChanged removes from it. Orders that
     * arrive before initComponents has created the adapter are the ones it is created with.
     */
    public void setOrders(List<BatchOrder> orders) {
        this.orders = orders;
        // Before initComponents, only the reference is kept, and initRecyclerView later builds the
        // adapter from it.
        if (adapter != null) {
            adapter.setNewData(orders);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mWaybillsViewModel.clear();
        disposables.dispose();
    }

    @Override
    public void onInnerClick(View view, Object o) {
    }

    @Override
    public void onWaybillCountsLoaded(final int firstCount, final int secondCount, List<BatchOrder> firstOrders, List<BatchOrder> secondOrders) {
    }

    /**
     * Posts on the default event bus.
     */
    void postSelectModeEvent(boolean stateChanged) {
        EventBusHelper.getDefault().post(new RefreshEvent(stateChanged));
    }
}

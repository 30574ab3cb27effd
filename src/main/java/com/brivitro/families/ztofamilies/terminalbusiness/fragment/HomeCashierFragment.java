/*
 * Drives a cashier screen with the product list of the current order, a settle-amount total, and
 * today's sales and unsettled-order counts. It also has buttons that hold, cancel or submit the
 * order, or open cashier web pages. Products arrive through sticky EventBus messages: either a
 * JSON product list, or an order number that is then loaded through the view model. Replies from
 * the view model come back through LiveData that this fragment observes, and onChanged picks its
 * reaction by the payload's runtime type. The order number in soNo is shared by every order
 * request. It is reset together with the list when a settled submit, a status-200 HttpResult or a
 * pending response arrives.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.lannelia.base.HttpResult;
import com.brivitro.families.ztofamilies.ChangeObserver;
import org.greenrobot.eventbus.EventBus;
import com.brivitro.families.ztofamilies.FragmentHomeCashierBinding;
import com.google.gson.reflect.TypeToken;
import com.brivitro.families.ztofamilies.R;
import org.greenrobot.eventbus.Subscribe;
import com.brivitro.families.ztofamilies.terminalbusiness.activity.NewScanLiteActivity;
import com.brivitro.families.ztofamilies.terminalbusiness.activity.ScanActivity;
import com.brivitro.families.ztofamilies.terminalbusiness.activity.WebActivity;
import com.brivitro.families.ztofamilies.terminalbusiness.activity.viewmodel.HomeCashierViewModel;
import com.brivitro.families.ztofamilies.terminalbusiness.adapter.HomeCashierQuickAdapter;
import com.brivitro.families.ztofamilies.terminalbusiness.entity.resp.CashierGetOrderResp;
import com.brivitro.families.ztofamilies.terminalbusiness.entity.resp.CashierSubmitResp;
import com.brivitro.families.ztofamilies.terminalbusiness.entity.resp.OrderSummaryResp;
import com.brivitro.families.ztofamilies.terminalbusiness.entity.resp.PendingOrderResp;
import com.brivitro.families.ztofamilies.terminalbusiness.entity.resp.ProductGetResp;
import com.brivitro.families.ztofamilies.terminalbusiness.pojo.EventMsg;
import com.brivitro.families.ztofamilies.terminalbusiness.pojo.ScanInfo;
import com.brivitro.families.ztofamilies.terminalbusiness.tools.StringUtils;
import com.brivitro.families.ztofamilies.terminalbusiness.tools.Util;
import com.brivitro.families.ztofamilies.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

@NBSInstrumented
public class HomeCashierFragment extends BaseHomeFragment<FragmentHomeCashierBinding, HomeCashierViewModel> implements BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener, ChangeObserver {

    private static String market = "checkstand/sale-record-list";
    private static String pending = "checkstand/pending-list";
    private static String paypage = "checkstand/pay?soNo=";
    private static String backstage = "tabbar/operate?routeName=CheckstandHome";

    public HomeCashierQuickAdapter homeCashierQuickAdapter;
    public RecyclerView.AdapterDataObserver adapterDataObserver;

    /**
     * Number of the order being edited, where empty means none yet. It is set by a submit reply, a
     * loaded order or message 6000993, and it is reused by hold, cancel and submit.
     */
    private String soNo = "";

    /**
     * Resets the order number and replaces the adapter data; the full data change fires both
     * observers, which recompute the total and hide the operate bar.
     */
    private void clearList() {
        soNo = "";
        homeCashierQuickAdapter.setNewData(null);
    }

    /**
     * Opens the page without an appended code, so the page path is used exactly as stored in the
     * enum.
     */
    private void jump2Web(jumpType type) {
        jump2Web(type, "");
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_home_cashier;
    }

    @Override
    public void dataBindView() {
        // The adapter starts empty, so the total and the operate bar first depend on later data
        // changes.
        homeCashierQuickAdapter = new HomeCashierQuickAdapter(new ArrayList<>());
        // Recomputes the settle amount text on every full data change and on item changes or removals.
        homeCashierQuickAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                mDataBinding.settleAmountText.setText("结算金额：" + StringUtils.getRMBElement(homeCashierQuickAdapter.getAllAmount()));
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                super.onItemRangeChanged(positionStart, itemCount);
                mDataBinding.settleAmountText.setText("结算金额：" + StringUtils.getRMBElement(homeCashierQuickAdapter.getAllAmount()));
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                super.onItemRangeRemoved(positionStart, itemCount);
                mDataBinding.settleAmountText.setText("结算金额：" + StringUtils.getRMBElement(homeCashierQuickAdapter.getAllAmount()));
            }
        });
        if (!homeCashierQuickAdapter.getData().isEmpty()) {
            mDataBinding.orderOperateBar.setVisibility(View.VISIBLE);
        }
        // Shows the operate bar only while the list has rows. Removal events are not handled here,
        // so the bar is hidden by a full change such as the one from clearList. It is kept in a
        // field so that onDestroyView can unregister it.
        adapterDataObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                if (!homeCashierQuickAdapter.getData().isEmpty()) {
                    mDataBinding.orderOperateBar.setVisibility(View.VISIBLE);
                } else {
                    mDataBinding.orderOperateBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                super.onItemRangeChanged(positionStart, itemCount);
                if (!homeCashierQuickAdapter.getData().isEmpty()) {
                    mDataBinding.orderOperateBar.setVisibility(View.VISIBLE);
                } else {
                    mDataBinding.orderOperateBar.setVisibility(View.GONE);
                }
            }
        };
        // The adapter is bound to the RecyclerView before setEmptyView, because the layout-id form
        // of setEmptyView inflates against the bound RecyclerView.
        homeCashierQuickAdapter.bindToRecyclerView(mDataBinding.recyclerView);
        homeCashierQuickAdapter.setEmptyView(R.layout.empty_layout);
        homeCashierQuickAdapter.setOnItemChildClickListener(this);
        homeCashierQuickAdapter.registerAdapterDataObserver(adapterDataObserver);
        mDataBinding.recyclerView.setAdapter(homeCashierQuickAdapter);
    }

    /**
     * Sets the placeholder sales value and wires the click listeners. It then requests the
     * summary, whose reply arrives in onChanged as OrderSummaryResp, and registers for EventBus,
     * which onDestroyView undoes.
     */
    @Override
    public void initView() {
        mDataBinding.todaySalesItem.icon.setImageResource(R.drawable.xiaoshou);
        mDataBinding.todaySalesItem.titleText.setText("今日销售");
        mDataBinding.todaySalesItem.valueText.setText("0.00");
        mDataBinding.submitButton.setOnClickListener(this);
        mDataBinding.scanButton.setOnClickListener(this);
        mDataBinding.unsettledOrderItem.getRoot().setOnClickListener(this);
        mDataBinding.todaySalesItem.getRoot().setOnClickListener(this);
        mDataBinding.cancelButton.setOnClickListener(this);
        mDataBinding.pendingButton.setOnClickListener(this);
        mDataBinding.backButton.setOnClickListener(this);
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mViewModel.getSummary();
        EventBus.getDefault().register(this);
    }

    @Override
    public void observe() {
        super.observe();
        // The fragment itself observes all six LiveData streams, so every reply ends up in
        // onChanged and is told apart by type.
        mViewModel.loginRespMutableLiveData.observe(this, this);
        mViewModel.preAddOrderLiveData.observe(this, this);
        mViewModel.getOrderLiveData.observe(this, this);
        mViewModel.cancelLiveData.observe(this, this);
        mViewModel.submitLiveData.observe(this, this);
        mViewModel.pendingOrderRespMutableLiveData.observe(this, this);
    }

    @Override
    public void onChanged(Object data) {
        if (data instanceof OrderSummaryResp) {
            OrderSummaryResp resp = (OrderSummaryResp) data;
            mDataBinding.todaySalesItem.valueText.setText(StringUtils.getRMBElement(resp.getOrderAmount(), ""));
            mDataBinding.unsettledOrderItem.valueText.setText(resp.getUnsettledOrderCount() + "");
        } else if (data instanceof CashierSubmitResp) {
            CashierSubmitResp resp = (CashierSubmitResp) data;
            // Status 1 opens the payment page before clearList runs, because clearList empties
            // soNo and the page URL needs the current number.
            if (resp.getStatus() == 1) {
                jump2Web(jumpType.paypage, soNo);
                clearList();
                mViewModel.getSummary();
            } else {
                // Any other status keeps the server's order number, so later hold, cancel and
                // submit calls refer to that order.
                soNo = resp.getSoNo();
                mDataBinding.orderNoText.setText("订单号: " + soNo);
            }
        } else if (data instanceof CashierGetOrderResp) {
            CashierGetOrderResp resp = (CashierGetOrderResp) data;
            // Only the first order of the reply is shown; an empty or null list leaves the current
            // order and rows unchanged.
            if (homeCashierQuickAdapter != null && resp.getList() != null && !resp.getList().isEmpty()) {
                soNo = resp.getList().get(0).getSoNo();
                mDataBinding.orderNoText.setText("订单号: " + soNo);
                homeCashierQuickAdapter.setNewData(resp.getList().get(0).getItems());
            }
        } else if (data instanceof HttpResult) {
            if (((HttpResult) data).statusCode.equals("200")) {//操作成功了重新获取
                clearList();
                mViewModel.getSummary();
            }
        } else if (data instanceof PendingOrderResp) {
            // A pending reply resets the screen whatever it contains and refreshes the counts,
            // since the held order no longer belongs here.
            clearList();
            mViewModel.getSummary();
        }
    }

    /**
     * Dispatches by view id between the instrumentation enter and exit calls. Each case ends with
     * break, so the exit call always runs.
     */
    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.market:
                jump2Web(jumpType.market);
                break;
            case R.id.pending:
                jump2Web(jumpType.pending);
                break;
            case R.id.scanBtn:
                // The scan parameter has type 8, which makes toScan open NewScanLiteActivity
                // instead of ScanActivity.
                toScan("{\"type\":\"8\",\"url\":\"https://cashier.example/#/checkstand/product-add\",\"title\":\"扫码\",\"date\":null,\"callBack\":\"postProductsToH5\",\"okHandle\":\"okHandle\"}");
                break;
            case R.id.pendingOrderBtn:
                // Holding sends the current order number with the rows as they stand in the
                // adapter, including any quantity changes.
                mViewModel.pendingOrder(soNo, homeCashierQuickAdapter.getData());
                break;
            case R.id.cancelOrderBtn:
                mViewModel.cancelOrder(soNo);
                break;
            case R.id.submitOrderBtn:
                // With no rows, a toast is shown and no submit request is sent; the break still
                // reaches the instrumentation exit.
                if (homeCashierQuickAdapter.getData().isEmpty()) {
                    ToastUtils.show("您还没有添加商品");
                    break;
                }
                mViewModel.submit(soNo, homeCashierQuickAdapter.getData());
                break;
            case R.id.back:
                jump2Web(jumpType.backstage);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Unregisters the stored observer and the EventBus subscription that initView registered, so
     * no callbacks reach this fragment's released view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (homeCashierQuickAdapter != null && adapterDataObserver != null)
            homeCashierQuickAdapter.unregisterAdapterDataObserver(adapterDataObserver);

        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread and also receives messages posted before registration, because it
     * subscribes to sticky events.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventMsg msg) {
        // The sticky event is removed first so it is handled once and not delivered again when
        // initView registers after the view is recreated.
        EventBus.getDefault().removeStickyEvent(msg);
        switch (msg.getType()) {
            case 6000993:
                // the message carries an order number to load
                if (TextUtils.isEmpty((soNo = msg.getMsg().toString())))
                    return;
                mViewModel.getOrder(soNo);
                break;
            case 9920000:
                // the message carries the selected products as JSON
                JsonParser parser = new JsonParser();
                // The message must be a JSON object whose "message" field holds the product array;
                // that field is turned back into text for Gson to parse into ProductGetResp items.
                JsonObject obj = parser.parse(msg.getMsg().toString()).getAsJsonObject();
                Log.e("string", msg.getMsg().toString());
                List<ProductGetResp> list = (List<ProductGetResp>)
                        NBSGsonInstrumentation.fromJson(new Gson(), obj.get("message").toString(), new TypeToken<List<ProductGetResp>>() {
                        }.getType());
                // The parsed list replaces the rows, and the same list is sent as a pre-add
                // request. Afterwards a new EventMsg of type 100776 with an empty message is
                // posted.
                homeCashierQuickAdapter.setNewData(list);
                mViewModel.preAddOrder(list);
                EventBus.getDefault().post(new EventMsg(100776, ""));
                break;
            default:
                break;
        }
    }

    /**
     * Deleting the only row cancels the whole order rather than leaving an empty one. Other
     * deletions remove the row locally, which fires onItemRangeRemoved to recompute the total.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.deleteIv:
                if (adapter.getData().size() == 1) {
                    mViewModel.cancelOrder(soNo);
                } else {
                    adapter.remove(position);
                }
                break;
            case R.id.lessTv:
                ((HomeCashierQuickAdapter) adapter).lessQyt(position);
                break;
            case R.id.addTv:
                ((HomeCashierQuickAdapter) adapter).moreQyt(position);
                break;
        }
    }

    @Override
    public void onResume() {
        // Refreshes today's figures every time the fragment resumes, for example on returning from
        // a web or scan page.
        super.onResume();
        mViewModel.getSummary();
    }

    /**
     * Returns early if ScanActivity is already in the foreground, which avoids stacking a second
     * scanner. Otherwise param is parsed as ScanInfo; type 8 selects NewScanLiteActivity, and any
     * other type keeps ScanActivity. The raw param goes along as the "param" extra.
     */
    public void toScan(String param) {

        if (Util.isForeground(getActivity(), ScanActivity.class.getName())) {
            return;
        }
        Intent intent = new Intent(getActivity(), ScanActivity.class);
        if (!TextUtils.isEmpty(param)) {
            ScanInfo info = NBSGsonInstrumentation.fromJson(new Gson(), param, ScanInfo.class);
            if (info.getType() == 8 || info.getType() == 8 || info.getType() == 8) {
                intent = new Intent(getActivity(), NewScanLiteActivity.class);
            }
        }
        intent.putExtra("param", param);
        if (param.isEmpty()) {
            startActivity(intent);
        } else {
            startActivity(intent);
        }
    }

    /**
     * Appends code to the page path and prefixes the cashier site base. For example, paypage with
     * soNo "SO1" gives the base followed by "checkstand/pay?soNo=SO1".
     */
    private void jump2Web(jumpType type, String code) {
        String pageUrl = type.value;
        if (!TextUtils.isEmpty(code)) {
            pageUrl += code;//soNo
        }

        Intent intent = new Intent(getActivity(), WebActivity.class);
        intent.putExtra(WebActivity.WEB_URL, "https://cashier.example/#/" + pageUrl);
        startActivity(intent);
    }

    /**
     * Each constant holds a page path relative to the cashier site base; paypage ends in "soNo="
     * so that jump2Web can append the order number as the query value.
     */
    public enum jumpType {
        market("checkstand/sale-record-list"),
        pending("checkstand/pending-list"),
        paypage("checkstand/pay?soNo="),
        backstage("tabbar/operate?routeName=CheckstandHome");

        private final String value;

        private jumpType(String value) {
            this.value = value;
        }
    }
}

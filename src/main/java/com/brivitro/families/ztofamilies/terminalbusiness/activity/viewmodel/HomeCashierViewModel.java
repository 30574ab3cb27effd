/*
 * Wraps the cashier order calls of Cashier1Service for the cashier home screen. Each method builds
 * a request object from its arguments. It then hands the service call to the inherited
 * executeResult or executeBaseResult, together with the ObservableData that receives the outcome,
 * so callers observe those fields rather than using return values. The methods keep no state
 * besides these fields, and the caller passes the order number in each time.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.activity.viewmodel;

import com.lannelia.base.HttpResult;
import com.lannelia.base.viewmodel.HttpViewModel;
import com.brivitro.families.ztofamilies.ObservableData;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.terminalbusiness.entity.req.CashierPreReq;
import com.brivitro.families.ztofamilies.terminalbusiness.entity.req.CashierSubmitReq;
import com.brivitro.families.ztofamilies.terminalbusiness.entity.req.OrderSummaryReq;
import com.brivitro.families.ztofamilies.terminalbusiness.entity.req.PendingOrderReq;
import com.brivitro.families.ztofamilies.terminalbusiness.entity.req.SoNoReq;
import com.brivitro.families.ztofamilies.terminalbusiness.entity.resp.CashierGetOrderResp;
import com.brivitro.families.ztofamilies.terminalbusiness.entity.resp.CashierSubmitResp;
import com.brivitro.families.ztofamilies.terminalbusiness.entity.resp.OrderSummaryResp;
import com.brivitro.families.ztofamilies.terminalbusiness.entity.resp.PendingOrderResp;
import com.brivitro.families.ztofamilies.terminalbusiness.service.Cashier1Service;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;

import java.util.List;

public class HomeCashierViewModel extends HttpViewModel<Cashier1Service> {
    /**
     * 小票汇总信息
     */
    public ObservableData<OrderSummaryResp> loginRespMutableLiveData = new ObservableData<>();

    /**
     * 商品信息
     */
    public ObservableData<CashierSubmitResp> preAddOrderLiveData = new ObservableData<>();

    /**
     * 取单
     */
    public ObservableData<CashierGetOrderResp> getOrderLiveData = new ObservableData<>();

    /**
     * 取消订单
     */
    public ObservableData<HttpResult<String>> cancelLiveData = new ObservableData<>();

    /**
     * 提交订单
     */
    public ObservableData<CashierSubmitResp> submitLiveData = new ObservableData<>();
    /**
     * 挂单
     */
    public ObservableData<PendingOrderResp> pendingOrderRespMutableLiveData = new ObservableData<>();

    /**
     * 添加商品
     */
    public void preAddOrder(List productSales) {
        // totalAmount is the number of list entries: a list with three entries sends 3, whatever
        // each entry holds.
        CashierPreReq req = new CashierPreReq();
        req.setTotalAmount(productSales.size());
        req.setItems(productSales);
        executeResult(service.preOrder(req), preAddOrderLiveData);
    }

    /**
     * 获取小票汇总信息
     */
    public void getSummary() {
        // Without logged-in user info no request is sent, and the summary holder keeps its
        // previous value.
        CurrentUserInfo info = UserManager.getInstance().getUserInfo();
        if (info != null) {
            // The summary is requested for the current user's depot code.
            executeResult(service.summary(new OrderSummaryReq(info.getDepotCode())), loginRespMutableLiveData);
        }
    }

    /**
     * 获取小票信息
     */
    public void getOrder(String order) {
        executeResult(service.getOrder(new SoNoReq(order)), getOrderLiveData);
    }

    /**
     * 取消订单
     */
    public void cancelOrder(String order) {
        // Uses executeBaseResult, and cancelLiveData is typed to hold the whole
        // HttpResult<String>, while the other holders take response types directly.
        executeBaseResult(service.cancelOrder(new SoNoReq(order)), cancelLiveData);
    }

    /**
     * 提交订单
     */
    public void submit(String soNo, List items) {
        // Submits the items under an existing order number. No total is set here, unlike
        // preAddOrder and pendingOrder.
        CashierSubmitReq req = new CashierSubmitReq();
        req.setSoNo(soNo);
        req.setItems(items);
        executeResult(service.submitOrder(req), submitLiveData);
    }


    /**
     * 订单挂起
     */
    public void pendingOrder(String soNo, List items) {
        PendingOrderReq req = new PendingOrderReq();
        req.setItems(items);
        // As in preAddOrder, totalAmount is the item count, and the status is fixed at -2 for
        // every suspended order.
        req.setTotalAmount(items.size());
        req.setSoNo(soNo);
        req.setStatus(-2);
        executeResult(service.pendingorder(req), pendingOrderRespMutableLiveData);
    }

}

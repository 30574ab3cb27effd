/*
 * Sends a scanned bill to the stock query and a list of orders to the batch outbound submit, and
 * turns each answer into BillCodeInfoResult rows on the BatchView. Both calls go through one
 * BackendCalls, which detach cancels.
 */
package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.request.BatchOrder;
import com.brivitro.marketdomin.entity.result.BillCodeInfoResult;
import com.google.gson.JsonObject;
import com.lannelia.base.net.BaseNet;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The fast outbound screen's calls, on BatchOutboundViewModel's paths: a scanned bill looked up in
 * stock (listed, or refused with the error sound, status 2), and the listed orders taken out in one
 * call; the list then empties, and the orders that did not go out come back to it.
 */
public class BatchOutboundPresenter {

    private final BatchView view;

    private final BatchOutboundViewModel.BatchOutboundApi api = new ApiBuilder(BaseNet.getBaseUrl()).create(BatchOutboundViewModel.BatchOutboundApi.class);

    private final BackendCalls calls = new BackendCalls();

    public BatchOutboundPresenter(BatchView view) {
        this.view = view;
    }

    public void queryBill(String billCode) {
        JsonObject body = new JsonObject();
        body.addProperty("billCode", billCode);
        // A bill that is found is copied field by field into a row for the list. Both answers end
        // with onScanReady, so the screen can take the next scan.
        calls.enqueue(api.query(body), BackendCalls.Answer.of(detail -> {
            BillCodeInfoResult info = new BillCodeInfoResult();
            info.setBillCode(detail.getBillCode());
            info.setExpressCompanyCode(detail.getExpressCompanyCode());
            info.setTakeCode(detail.getTakeCode());
            info.setReceiveMan(detail.getReceiveMan());
            info.setReceiveManMobile(detail.getReceiveManMobile());
            view.addBill(info);
            view.onScanReady();
        }, (message, code) -> {
            view.showStatus(2);
            view.showToast(message);
            view.onScanReady();
        }));
    }

    public void submitOrders(List<BatchOrder> orders) {
        // An empty list sends nothing; the page only shows a prompt to scan a waybill first.
        if (orders.isEmpty()) {
            view.showToast("请先扫描运单");
            return;
        }
        Map<String, Object> body = BackendCalls.station();
        body.put("orders", new ArrayList<>(orders));
        body.put("submitTime", System.currentTimeMillis());
        // If the call fails, only its message is shown and the list stays as it was.
        calls.enqueue(api.batchSubmit(body), BackendCalls.Answer.of(result -> {
            // The list is cleared before the failed orders are added back, so after the call it
            // holds exactly the orders that did not go out. A null failed list counts as none.
            view.clearAll(true);
            List<BatchOrder> failed = result.failedOrders == null ? new ArrayList<>() : result.failedOrders;
            for (BatchOrder order : failed) {
                BillCodeInfoResult info = new BillCodeInfoResult();
                info.setBillCode(order.getBillCode());
                info.setExpressCompanyCode(order.getExpressComapnyCode());
                info.setTakeCode(order.getTakeCode());
                info.setReceiveMan(order.getReceiveMan());
                info.setReceiveManMobile(order.getReceiveManMobile());
                view.addBill(info);
            }
            // For example, with 8 orders taken out and 2 failed, the toast shows 8 as the outbound
            // count and 2 as not out.
            view.showToast("出库成功" + result.outboundCount + "件，未出库" + failed.size() + "件");
        }, (message, code) -> view.showToast(message)));
    }

    public void detach() {
        calls.cancel();
    }
}

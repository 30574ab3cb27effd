package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.request.BatchOrder;
import com.brivitro.marketdomin.entity.result.outbound.OutboundWbQueryResult;
import com.google.gson.JsonObject;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The batch outbound page's logic, on the backend at the app's base URL: a scanned bill's parcel
 * in stock (the single outbound's query), and the orders gathered, taken out in one call.
 */
public class BatchOutboundViewModel {

    public interface BatchOutboundApi {
        @POST("outbound/query")
        Call<HttpResult<OutboundWbQueryResult.OutboundWbQueryDetail>> query(@Body JsonObject request);

        @POST("outbound/batchSubmit")
        Call<HttpResult<BatchResult>> batchSubmit(@Body Map<String, Object> request);
    }

    /** The answer to a batch: how many were sent, taken out and not, and the orders not taken out with their reasons. */
    public static class BatchResult {
        public int enterCount;
        public int outboundCount;
        public int unOutboundCount;
        public List<BatchOrder> failedOrders;
    }

    private final BatchOutboundView<?> view;

    private final BatchOutboundApi api = new ApiBuilder(BaseNet.getBaseUrl()).create(BatchOutboundApi.class);

    private final BackendCalls calls = new BackendCalls();

    public BatchOutboundViewModel(BatchOutboundView<?> view) {
        this.view = view;
    }

    /** The parcel in stock of a bill, of the company if one is given. */
    public void queryWaybill(String billCode, String expressCompanyCode) {
        JsonObject body = new JsonObject();
        body.addProperty("depotCode", BackendCalls.depotCode());
        body.addProperty("billCode", billCode);
        body.addProperty("expressCompanyCode", expressCompanyCode);
        calls.enqueue(api.query(body), new BackendCalls.Answer<OutboundWbQueryResult.OutboundWbQueryDetail>() {
            @Override
            public void onResult(OutboundWbQueryResult.OutboundWbQueryDetail detail) {
                OutboundWbQueryResult result = new OutboundWbQueryResult();
                result.setStatus(true);
                result.setOutboundScanDTO(detail);
                view.onWbQueryResult(result);
            }

            @Override
            public void onRefused(String message, String code) {
                view.onWbQueryFailed(billCode, message, code);
            }
        });
    }

    /** Takes the orders out of stock in one call; the page keeps the ones that were not. */
    public void submitBatch(List<BatchOrder> orders, long submitTime) {
        Map<String, Object> body = BackendCalls.station();
        body.put("orders", new ArrayList<>(orders));
        body.put("submitTime", submitTime);
        calls.enqueue(api.batchSubmit(body), new BackendCalls.Answer<BatchResult>() {
            @Override
            public void onResult(BatchResult result) {
                view.dismissProgress();
                // the batch sent leaves the list and the orders kept on the device (as the phone's fast outbound clears them)
                view.clearList(false);
                view.onBatchLoaded(result.failedOrders == null ? new ArrayList<>() : result.failedOrders,
                        result.enterCount, result.outboundCount, result.unOutboundCount);
            }

            @Override
            public void onRefused(String message, String code) {
                view.dismissProgress();
                ToastUtils.show(message);
            }
        });
    }

    /** The orders waiting for the backend to take them out: it takes a batch out at once, so none wait. */
    public void refresh() {
        view.updateProcessingCount(0);
    }

    public void release() {
        calls.cancel();
    }
}

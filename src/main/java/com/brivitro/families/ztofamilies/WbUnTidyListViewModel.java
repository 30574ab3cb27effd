/*
 * Loads the stock parcels not yet tidied, 20 per page, and sends the ones the user picks to batch
 * outbound, reporting both to a TidyListView. Every request goes through one BackendCalls, so
 * release cancels whatever is still pending. The outbound answer is mapped back onto the submitted
 * items, so each one comes back with its own success or failure reason.
 */
package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.request.BatchOrder;
import com.brivitro.marketdomin.entity.request.wb.tidy.QueryStockTakingRequ;
import com.brivitro.marketdomin.entity.result.outbound.OutBoundResult;
import com.brivitro.marketdomin.entity.result.wb.tidy.TidyWbResultBean;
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
 * The parcels in stock not tidied today (on a shelf, or all), a page at a time, and the ones
 * checked taken out together through the batch outbound's path. The list's path is shared with
 * the backend stand-in, as WbTidyViewModel's.
 */
public class WbUnTidyListViewModel {

    /**
     * One endpoint lists untidied parcels; the other submits a batch outbound as a loose map body.
     */
    public interface UnTidyApi {
        @POST("wb/tidy/untidiedList")
        Call<HttpResult<List<TidyWbResultBean>>> list(@Body QueryStockTakingRequ request);

        @POST("outbound/batchSubmit")
        Call<HttpResult<BatchOutboundViewModel.BatchResult>> outbound(@Body Map<String, Object> request);
    }

    private final TidyListView view;
    private final UnTidyApi api = new ApiBuilder(BaseNet.getBaseUrl()).create(UnTidyApi.class);
    /**
     * Tracks the enqueued calls so release can cancel them together.
     */
    private final BackendCalls calls = new BackendCalls();

    public WbUnTidyListViewModel(TidyListView view) {
        this.view = view;
    }

    public void loadWbList(int stockTakingMode, int page, String shelfCode) {
        QueryStockTakingRequ request = new QueryStockTakingRequ();
        request.setStockTakingMode(stockTakingMode);
        request.setShelfCode(shelfCode);
        request.setPageIndex(page);
        request.setPageSize(20);
        // Errors are passed on with the code first, the reverse of the callback's own order.
        calls.enqueue(api.list(request), BackendCalls.Answer.of(view::onListLoaded, (message, code) -> view.onRequestError(code, message)));
    }

    /**
     * Each item becomes an order of bill code and express company code; the body starts from the
     * station fields and adds the orders and the submit time in milliseconds.
     */
    public void confirmOutbound(List<TidyWbResultBean> items) {
        List<Map<String, Object>> orders = new ArrayList<>();
        for (TidyWbResultBean item : items) {
            Map<String, Object> order = new HashMap<>();
            order.put("billCode", item.getBillCode());
            order.put("expressCompanyCode", item.getExpressCompanyCode());
            orders.add(order);
        }
        Map<String, Object> body = BackendCalls.station();
        body.put("orders", orders);
        body.put("submitTime", System.currentTimeMillis());
        calls.enqueue(api.outbound(body), BackendCalls.Answer.of(answer -> {
            Map<String, String> refused = new HashMap<>();
            // Refusals are keyed by bill code, so a duplicate code keeps only the last reason.
            if (answer.failedOrders != null) {
                for (BatchOrder order : answer.failedOrders) {
                    refused.put(order.getBillCode(), order.getFailReason());
                }
            }
            // When nothing went out, the user sees one refusal reason (HashMap order, so any one
            // of several) or a generic failure text.
            if (answer.outboundCount == 0) {
                view.onMessage(refused.isEmpty() ? "出库失败" : refused.values().iterator().next(), null);
                return;
            }
            // Otherwise every submitted item gets a result: items A, B, C with B refused give A
            // ok, B failed with its reason, and C ok with a null reason.
            List<OutBoundResult> results = new ArrayList<>();
            for (TidyWbResultBean item : items) {
                OutBoundResult result = new OutBoundResult();
                result.setBillCode(item.getBillCode());
                result.setStatus(!refused.containsKey(item.getBillCode()));
                result.setFailReason(refused.get(item.getBillCode()));
                results.add(result);
            }
            view.onOutboundSuccess(results);
        }, view::onMessage));
    }

    public void release() {
        calls.cancel();
    }
}

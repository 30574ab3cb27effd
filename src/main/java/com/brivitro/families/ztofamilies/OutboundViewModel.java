package com.brivitro.families.ztofamilies;

import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.marketdomin.entity.request.BatchOrder;
import com.brivitro.marketdomin.entity.result.outbound.OutboundWbSuggestResult;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The other parcels in stock of a bill's recipient, on the backend at the app's base URL: those of
 * the same phone, and those that only seem to be the recipient's (same name, another phone); the
 * ones picked are taken out together, as a batch is (outbound/batchSubmit).
 */
public class OutboundViewModel {

    public interface MoreWaybillsApi {
        @POST("outbound/moreWaybills")
        Call<HttpResult<OutboundWbSuggestResult>> moreWaybills(@Body Map<String, Object> request);

        @POST("outbound/batchSubmit")
        Call<HttpResult<BatchOutboundViewModel.BatchResult>> batchSubmit(@Body Map<String, Object> request);
    }

    private final BaseView<?> view;

    private final MoreWaybillsApi api = new ApiBuilder(BaseNet.getBaseUrl()).create(MoreWaybillsApi.class);

    private final BackendCalls calls = new BackendCalls();

    public OutboundViewModel(BaseView<?> view) {
        this.view = view;
    }

    public void loadMoreWaybills(String billCode) {
        Map<String, Object> body = BackendCalls.station();
        body.put("billCode", billCode);
        calls.enqueue(api.moreWaybills(body), new BackendCalls.Answer<OutboundWbSuggestResult>() {
            @Override
            public void onResult(OutboundWbSuggestResult result) {
                view.onWaybillCountsLoaded(result.getEnterCount(), result.getSuspectedCount(),
                        list(result.getItems()), list(result.getSuspectedItems()));
            }

            @Override
            public void onRefused(String message, String code) {
                view.showToast(message);
            }
        });
    }

    /** Takes the orders picked out of stock (queryType 2 the recipient's, 3 the suspected); the page then drops them. */
    public void submitOrders(List<BatchOrder> orders, long clickTime, int queryType) {
        Map<String, Object> body = BackendCalls.station();
        body.put("orders", new ArrayList<>(orders));
        body.put("submitTime", clickTime);
        body.put("queryType", queryType);
        calls.enqueue(api.batchSubmit(body), new BackendCalls.Answer<BatchOutboundViewModel.BatchResult>() {
            @Override
            public void onResult(BatchOutboundViewModel.BatchResult result) {
                view.showToast(App.getInstance().getString(R.string.outbound_batch_result,
                        result.enterCount, result.outboundCount, result.unOutboundCount));
                view.onSelectModeChanged(true);
            }

            @Override
            public void onRefused(String message, String code) {
                view.showToast(message);
            }
        });
    }

    private static List<BatchOrder> list(List<BatchOrder> orders) {
        return orders == null ? new ArrayList<>() : orders;
    }

    public void clear() {
        calls.cancel();
    }
}

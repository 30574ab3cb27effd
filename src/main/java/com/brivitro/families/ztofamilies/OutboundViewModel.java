package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.request.BatchOrder;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The more-waybills pages' work on the backend, for the logged-in user's station: the parcels in
 * stock for the same receiver as a bill (the first tab) and those suspected to be his (the
 * second), and the checked ones taken out, one outbound each.
 */
public class OutboundViewModel {

    public interface OutboundApi {
        @POST("waybill/moreWaybills")
        Call<HttpResult<MoreOrders>> moreWaybills(@Body Map<String, Object> body);

        @POST("waybill/outbound")
        Call<HttpResult<Object>> outbound(@Body Map<String, Object> body);
    }

    /** The backend's answer to the more-waybills question, as the pages' orders. */
    public static class MoreOrders {
        public List<BatchOrder> items;
        public List<BatchOrder> suspectedItems;
    }

    private final BaseView<?> view;

    private final OutboundApi api;

    private final BackendCalls calls = new BackendCalls();

    public OutboundViewModel(BaseView<?> view) {
        this.view = view;
        this.api = new ApiBuilder(BaseNet.getBaseUrl()).create(OutboundApi.class);
    }

    public void loadMoreWaybills(String billCode) {
        Map<String, Object> body = BackendCalls.station();
        body.put("billCode", billCode);
        calls.enqueue(api.moreWaybills(body), new BackendCalls.Answer<MoreOrders>() {
            @Override
            public void onResult(MoreOrders result) {
                List<BatchOrder> first = result == null || result.items == null ? new ArrayList<>() : result.items;
                List<BatchOrder> second = result == null || result.suspectedItems == null ? new ArrayList<>() : result.suspectedItems;
                view.onWaybillCountsLoaded(first.size(), second.size(), first, second);
            }

            @Override
            public void onRefused(String message, String code) {
                view.showToast(message);
            }
        });
    }

    /**
     * Takes each order out (queryType: 2 from the first tab, 3 from the second); once all are
     * answered the page leaves its select mode, dropping them from its list.
     */
    public void submitOrders(List<BatchOrder> orders, long clickTime, int queryType) {
        int[] left = {orders.size()};
        List<String> refused = new ArrayList<>();
        for (BatchOrder order : orders) {
            Map<String, Object> body = BackendCalls.station();
            body.put("billCode", order.getBillCode());
            body.put("expressCompanyCode", order.getExpressCompanyCode());
            body.put("takeType", 0);
            body.put("queryType", queryType);
            calls.enqueue(api.outbound(body), new BackendCalls.Answer<Object>() {
                @Override
                public void onResult(Object result) {
                    done();
                }

                @Override
                public void onRefused(String message, String code) {
                    refused.add(order.getBillCode() + "：" + message);
                    done();
                }

                private void done() {
                    if (--left[0] == 0) {
                        if (!refused.isEmpty()) {
                            view.showToast(String.join("\n", refused));
                        }
                        view.onSelectModeChanged(true);
                    }
                }
            });
        }
    }

    /** Stops the calls under way; the page hears nothing more. */
    public void clear() {
        calls.cancel();
    }
}

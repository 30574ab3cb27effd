package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.request.BatchOrder;
import com.brivitro.marketdomin.entity.request.SaveOrderRequ;
import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;
import com.brivitro.marketdomin.entity.result.outbound.RetreatsOutReason;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The outbound page's second form (OutboundNewFragment: a bill looked up in stock, signed out, or
 * returned with one of its company's reasons) and the more-waybills pages' work on the backend, for the logged-in user's station: the parcels in
 * stock for the same receiver as a bill (the first tab) and those suspected to be his (the
 * second), and the checked ones taken out, one outbound each.
 */
public class OutboundViewModel {

    public interface OutboundApi {
        @POST("waybill/moreWaybills")
        Call<HttpResult<MoreOrders>> moreWaybills(@Body Map<String, Object> body);

        @POST("waybill/outbound")
        Call<HttpResult<Object>> outbound(@Body Map<String, Object> body);

        @POST("outbound/query")
        Call<HttpResult<BatchOrder>> query(@Body Map<String, Object> body);

        @POST("outbound/retreatReasons")
        Call<HttpResult<List<RetreatsOutReason>>> retreatReasons(@Body Map<String, Object> body);

        @POST("outbound/submit")
        Call<HttpResult<Boolean>> submit(@Body SaveOrderRequ request);

        @POST("inbound/expressCompanies")
        Call<HttpResult<List<BaseInfoConfigEntity>>> expressCompanies(@Body Map<String, Object> body);
    }

    /** The backend's answer to the more-waybills question, as the pages' orders. */
    public static class MoreOrders {
        public List<BatchOrder> items;
        public List<BatchOrder> suspectedItems;
    }

    private final BaseView<?> view;

    /** The outbound page's second form (OutboundNewFragment), which this view model also answers. */
    private final OutboundView outboundView;

    private final OutboundApi api;

    private final BackendCalls calls = new BackendCalls();

    public OutboundViewModel(BaseView<?> view) {
        this.view = view;
        this.outboundView = null;
        this.api = new ApiBuilder(BaseNet.getBaseUrl()).create(OutboundApi.class);
    }

    public OutboundViewModel(OutboundView outboundView) {
        this.view = null;
        this.outboundView = outboundView;
        this.api = new ApiBuilder(BaseNet.getBaseUrl()).create(OutboundApi.class);
    }

    /** The companies, whose logos and names the page shows. */
    public void loadBaseInfo() {
        calls.enqueue(api.expressCompanies(BackendCalls.station()), result -> outboundView.setCompanyConfigs(result == null ? new ArrayList<>() : result));
    }

    /** The waybill pictures waiting to go up: they go up with the outbound, so none wait. */
    public void refresh() {
        outboundView.updateCountText(0);
    }

    /** The parcel in stock of a bill to sign out (of the company picked, when one is). */
    public void queryOutbound(String billCode, String expressCompanyCode) {
        query(billCode, expressCompanyCode, 0);
    }

    /** The parcel in stock of a bill to return. */
    public void queryReturn(String billCode) {
        query(billCode, null, 1);
    }

    /**
     * The form is filled with the parcel in stock; a bill not in stock is refused, and held back
     * for a while from the scanner. Either way the lookup is over.
     */
    private void query(String billCode, String expressCompanyCode, int takeType) {
        calls.enqueue(api.query(queryBody(billCode, expressCompanyCode, takeType)), new BackendCalls.Answer<BatchOrder>() {
            @Override
            public void onResult(BatchOrder result) {
                outboundView.onDelayedResult(false, null);
                outboundView.fillOrder(result);
            }

            @Override
            public void onRefused(String message, String code) {
                outboundView.onError(message, code);
                outboundView.onDelayedResult(true, billCode);
            }
        });
    }

    /** The station's question for a bill's parcel in stock, to sign out (take type 0) or return (1). */
    static Map<String, Object> queryBody(String billCode, String expressCompanyCode, int takeType) {
        Map<String, Object> body = BackendCalls.station();
        body.put("billCode", billCode);
        body.put("expressCompanyCode", expressCompanyCode);
        body.put("takeType", takeType);
        return body;
    }

    /** A return asks for the company's return reasons first. */
    public void requestReturnCheck(String expressCompanyCode) {
        Map<String, Object> body = BackendCalls.station();
        body.put("expressCompanyCode", expressCompanyCode);
        calls.enqueue(api.retreatReasons(body), BackendCalls.Answer.of(result -> outboundView.onRetreatReasons(result),
                (message, code) -> outboundView.onFailure(message, code)));
    }

    /** The parcel taken out of stock, signed out or returned. */
    public void submit(SaveOrderRequ request) {
        String billCode = request.getBillCode();
        calls.enqueue(api.submit(request), BackendCalls.Answer.of(result -> outboundView.onPhotoResult(true, billCode),
                (message, code) -> outboundView.onFailure(message, code)));
    }

    /** The waybill picture: the picture store is out of this build, so it stays on the device. */
    public void requestUpload(OutboundPicRequest request) {
    }

    /** The waybill picture saved with its company: the picture store is out of this build. */
    public void savePicture(String companyCode, String companyName, String path, String billCode) {
    }

    public void release() {
        calls.cancel();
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

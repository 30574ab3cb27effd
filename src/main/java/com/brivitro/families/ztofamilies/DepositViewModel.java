package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.realname.SecurityDepositRecordResult;
import com.brivitro.marketdomin.entity.result.realname.SecurityDepositResult;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The station's security deposit at the backend: the amount owed and paid, its records a page at a
 * time, and a recharge, whose order the payment then pays.
 */
public class DepositViewModel {

    public interface Api {
        @POST("margin/info")
        Call<HttpResult<SecurityDepositResult>> info(@Body Map<String, Object> request);

        @POST("margin/records")
        Call<HttpResult<SecurityDepositRecordResult>> records(@Body Map<String, Object> request);

        @POST("margin/recharge")
        Call<HttpResult<String>> recharge(@Body Map<String, Object> request);
    }

    private final DepositView view;
    private final Api api;
    private final BackendCalls calls = new BackendCalls();

    public DepositViewModel(DepositView view) {
        this.view = view;
        this.api = new ApiBuilder(BaseNet.getBaseUrl()).create(Api.class);
    }

    public void loadDepositInfo() {
        calls.enqueue(api.info(BackendCalls.station()), BackendCalls.Answer.of(view::onDepositResult, (message, code) -> view.onRequestFailed(message)));
    }

    public void loadDepositRecords(int pageIndex, int pageSize) {
        Map<String, Object> body = BackendCalls.station();
        body.put("pageIndex", pageIndex);
        body.put("pageSize", pageSize);
        calls.enqueue(api.records(body), BackendCalls.Answer.of(view::onDepositRecordsLoaded, (message, code) -> view.onRequestFailed(message)));
    }

    /** A recharge of this amount (as typed); the backend answers the order to pay. */
    public void createRechargeOrder(String amount) {
        Map<String, Object> body = BackendCalls.station();
        body.put("amount", amount);
        calls.enqueue(api.recharge(body), BackendCalls.Answer.of(view::onPayOrder, (message, code) -> view.onRequestFailed(message)));
    }
}

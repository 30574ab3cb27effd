/*
 * Fetches one withdrawal's detail by POSTing a map body to one of two backend endpoints, and hands
 * the result, or the error's message and code, to a WithDrawDetailView. Each body starts from
 * BackendCalls.station(), and then the request's own keys are added. Both requests are queued on
 * one BackendCalls, and clear cancels through that same instance.
 */
package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.wallet.WalletWithdrawRecordDetailResult;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * One withdrawal's detail from the backend at the app's base URL: the income balance's by its id,
 * a subsidy (0) or settlement (1) account's by its flow number and trade id.
 */
public class WithDrawDetailViewModel {

    public interface WithdrawDetailApi {
        @POST("wallet/withdrawDetail")
        Call<HttpResult<WalletWithdrawRecordDetailResult>> detail(@Body Map<String, Object> request);

        @POST("wallet/accountWithdrawDetail")
        Call<HttpResult<WalletWithdrawRecordDetailResult>> accountDetail(@Body Map<String, Object> request);
    }

    private final WithDrawDetailView view;

    /**
     * The base URL is read once, when the view model is made, so the requests go to the address
     * that held at that moment.
     */
    private final WithdrawDetailApi api = new ApiBuilder(BaseNet.getBaseUrl()).create(WithdrawDetailApi.class);

    private final BackendCalls calls = new BackendCalls();

    public WithDrawDetailViewModel(WithDrawDetailView view) {
        this.view = view;
    }

    public void loadBalanceDetail(String id) {
        Map<String, Object> body = BackendCalls.station();
        body.put("id", id);
        // The method references are bound to the view given to the constructor, so the success and
        // the failure both go back to that view.
        calls.enqueue(api.detail(body), BackendCalls.Answer.of(view::onDetailLoaded, view::onError));
    }

    public void loadDetail(String withdrawFlowNo, Long tradeId, int type) {
        Map<String, Object> body = BackendCalls.station();
        body.put("withdrawFlowNo", withdrawFlowNo);
        // tradeId is a boxed Long and is put into the body exactly as it is given, null included.
        body.put("tradeId", tradeId);
        body.put("type", type);
        calls.enqueue(api.accountDetail(body), BackendCalls.Answer.of(view::onDetailLoaded, view::onError));
    }

    public void clear() {
        calls.cancel();
    }
}

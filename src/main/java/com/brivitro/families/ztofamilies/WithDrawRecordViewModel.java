package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.wallet.SubsidyWithdrawRecordResult;
import com.brivitro.marketdomin.entity.result.wallet.WalletWithdrawRecordResult;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The logged-in user's station's withdrawals, from the backend at the app's base URL, a page of 10
 * at a time (pages count from 1): the income balance's by day range and status code, and a
 * subsidy (0) or settlement (1) account's by time range and status.
 */
public class WithDrawRecordViewModel {

    public interface WithdrawRecordApi {
        @POST("wallet/withdrawRecords")
        Call<HttpResult<WalletWithdrawRecordResult>> records(@Body Map<String, Object> request);

        @POST("wallet/accountWithdrawRecords")
        Call<HttpResult<SubsidyWithdrawRecordResult>> accountRecords(@Body Map<String, Object> request);
    }

    static final int PAGE_SIZE = 10;

    private final WithDrawRecordView view;

    private final WithdrawRecordApi api = new ApiBuilder(BaseNet.getBaseUrl()).create(WithdrawRecordApi.class);

    private final BackendCalls calls = new BackendCalls();

    public WithDrawRecordViewModel(WithDrawRecordView view) {
        this.view = view;
    }

    /** The income balance's withdrawals from startDate to endDate ("yyyy-MM-dd"), of a status (-2 all). */
    public void loadRecords(String startDate, String endDate, int statusCode, int page) {
        Map<String, Object> body = BackendCalls.station();
        body.put("startDate", startDate);
        body.put("endDate", endDate);
        body.put("status", statusCode);
        body.put("pageIndex", page);
        body.put("pageSize", PAGE_SIZE);
        calls.enqueue(api.records(body), BackendCalls.Answer.of(result -> view.onRecordsLoaded(result), (message, code) -> view.updateList(message, code)));
    }

    /** An account's withdrawals in a time range, of a status ("" all); type 0 the subsidy, 1 the settlement account. */
    public void loadSubsidyRecords(String startTime, String endTime, String status, int page, String balanceCode, int type) {
        Map<String, Object> body = BackendCalls.station();
        body.put("startTime", startTime);
        body.put("endTime", endTime);
        body.put("status", status);
        body.put("pageIndex", page);
        body.put("pageSize", PAGE_SIZE);
        body.put("balanceAccountCode", balanceCode);
        body.put("type", type);
        calls.enqueue(api.accountRecords(body), BackendCalls.Answer.of(result -> view.onSubsidyRecordsLoaded(result), (message, code) -> view.updateList(message, code)));
    }

    public void clear() {
        calls.cancel();
    }
}

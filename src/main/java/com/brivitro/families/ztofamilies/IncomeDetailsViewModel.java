package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.wallet.BillDetailsResult;
import com.brivitro.marketdomin.entity.result.wallet.CooperationSiteBean;
import com.brivitro.marketdomin.entity.result.wallet.IncomeDetailsResult;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * A balance account's income entries from the backend at the app's base URL, a page of 10 at a
 * time (pages count from 1) in a time range ("yyyy-MM-dd HH:mm:ss"): a subsidy account's by
 * transaction type, the station's daily settlement bills by status and cooperation site, and the
 * cooperation sites of those bills.
 */
public class IncomeDetailsViewModel {

    public interface IncomeDetailsApi {
        @POST("wallet/incomeDetails")
        Call<HttpResult<IncomeDetailsResult>> incomeDetails(@Body Map<String, Object> request);

        @POST("wallet/settlementBills")
        Call<HttpResult<BillDetailsResult>> settlementBills(@Body Map<String, Object> request);

        @POST("wallet/cooperationSites")
        Call<HttpResult<List<CooperationSiteBean>>> cooperationSites(@Body Map<String, Object> request);
    }

    private final IncomeDetailsView view;

    private final IncomeDetailsApi api = new ApiBuilder(BaseNet.getBaseUrl()).create(IncomeDetailsApi.class);

    private final BackendCalls calls = new BackendCalls();

    public IncomeDetailsViewModel(IncomeDetailsView view) {
        this.view = view;
    }

    /** The subsidy account's entries of a transaction type (null: all). */
    public void loadSubsidyDetails(String startDate, String endDate, int page, String transactionType, String balanceCode) {
        Map<String, Object> body = page(startDate, endDate, page);
        body.put("transactionType", transactionType);
        body.put("balanceAccountCode", balanceCode);
        calls.enqueue(api.incomeDetails(body), BackendCalls.Answer.of(view::onIncomeDetailsLoaded, view::onListRangeChanged));
    }

    /** The daily settlement bills of a status ("0", "10", "20"; null: all) and site (null: all). */
    public void loadApportionDetails(String startDate, String endDate, int page, String billStatus, String siteCode) {
        Map<String, Object> body = page(startDate, endDate, page);
        body.put("billStatus", billStatus);
        body.put("cooperationSiteCode", siteCode);
        calls.enqueue(api.settlementBills(body), BackendCalls.Answer.of(view::onBillDetailsLoaded, view::onListRangeChanged));
    }

    public void requestCooperationSites() {
        calls.enqueue(api.cooperationSites(BackendCalls.station()), BackendCalls.Answer.of(view::onCooperationSitesLoaded, view::onListRangeChanged));
    }

    private static Map<String, Object> page(String startDate, String endDate, int page) {
        Map<String, Object> body = BackendCalls.station();
        body.put("startDate", startDate);
        body.put("endDate", endDate);
        body.put("pageIndex", page);
        body.put("pageSize", WithDrawRecordViewModel.PAGE_SIZE);
        return body;
    }

    public void clear() {
        calls.cancel();
    }
}

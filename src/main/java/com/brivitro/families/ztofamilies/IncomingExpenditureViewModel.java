package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.wallet.WalletIncomingExpenditureStatisticsResult;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The income balance's statistics from the backend at the app's base URL, for a day range
 * ("yyyy-MM-dd"): its opening and ending balance, the income and expenses in the range, and a page
 * of 10 of its entries (pages count from 1) of a category (1 income, 2 expenses, -1 all).
 */
public class IncomingExpenditureViewModel {

    public interface StatisticsApi {
        @POST("wallet/incomeStatistics")
        Call<HttpResult<WalletIncomingExpenditureStatisticsResult>> statistics(@Body Map<String, Object> request);
    }

    private final IncomingExpenditureView view;

    private final StatisticsApi api = new ApiBuilder(BaseNet.getBaseUrl()).create(StatisticsApi.class);

    private final BackendCalls calls = new BackendCalls();

    public IncomingExpenditureViewModel(IncomingExpenditureView view) {
        this.view = view;
    }

    public void loadStatistics(String startDate, String endDate, int category, int page) {
        Map<String, Object> body = BackendCalls.station();
        body.put("startDate", startDate);
        body.put("endDate", endDate);
        body.put("category", category);
        body.put("pageIndex", page);
        body.put("pageSize", WithDrawRecordViewModel.PAGE_SIZE);
        calls.enqueue(api.statistics(body), BackendCalls.Answer.of(view::onStatisticsLoaded, view::onListRangeChanged));
    }

    public void clear() {
        calls.cancel();
    }
}

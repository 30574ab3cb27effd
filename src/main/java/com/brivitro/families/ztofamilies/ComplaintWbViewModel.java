package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;
import com.brivitro.marketdomin.entity.result.pending.WrappComplaintWbCount;
import com.brivitro.marketdomin.entity.result.pending.WrappComplaintWbResult;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The logged-in station's complaint work orders from the backend: the counts of the untreated and
 * treated ones (of the days from a date to today, or of all), the days they came in on, a page of
 * those in a status (0 untreated, 1 treated, ten a page, pages from 1) and the companies' logos.
 */
public class ComplaintWbViewModel {

    public interface ComplaintWbApi {
        @POST("complaint/count")
        Call<HttpResult<WrappComplaintWbCount>> count(@Body Map<String, Object> request);

        @POST("complaint/dates")
        Call<HttpResult<List<String>>> dates(@Body Map<String, Object> request);

        @POST("complaint/list")
        Call<HttpResult<WrappComplaintWbResult>> list(@Body Map<String, Object> request);

        @POST("complaint/companies")
        Call<HttpResult<List<BaseInfoConfigEntity>>> companies(@Body Map<String, Object> request);
    }

    private final ComplaintWbCountView<?> view;

    private final ComplaintWbApi api = new ApiBuilder(BaseNet.getBaseUrl()).create(ComplaintWbApi.class);

    private final BackendCalls calls = new BackendCalls();

    public ComplaintWbViewModel(ComplaintWbCountView<?> view) {
        this.view = view;
    }

    /** The counts of all the orders, and the days they came in on. */
    public void queryCounts() {
        counts(BackendCalls.station());
        calls.enqueue(api.dates(BackendCalls.station()), BackendCalls.Answer.of(view::onIdsLoaded, view::onCancelled));
    }

    /** The counts of the orders that came in from this day (empty: any) to that one. */
    public void queryList(String from, String to) {
        Map<String, Object> request = BackendCalls.station();
        request.put("startDate", from);
        request.put("endDate", to);
        counts(request);
    }

    private void counts(Map<String, Object> request) {
        calls.enqueue(api.count(request), BackendCalls.Answer.of(view::onCountLoaded, (message, code) -> view.onWarning(code, message)));
    }

    /** A page of the orders in this status that hold the keyword, come in by this time. */
    public void fetchPage(int status, int page, String keyword, String queryTime) {
        Map<String, Object> request = BackendCalls.station();
        request.put("status", status);
        request.put("pageIndex", page);
        request.put("pageSize", 10);
        request.put("keyword", keyword);
        request.put("queryTime", queryTime);
        calls.enqueue(api.list(request), BackendCalls.Answer.of(view::onResultLoaded, view::onLoadError));
    }

    /** The counts, and the logos of the companies the orders are of. */
    public void fetchCount() {
        counts(BackendCalls.station());
        calls.enqueue(api.companies(BackendCalls.station()), BackendCalls.Answer.of(view::onConfigLoaded, view::onError));
    }

    /** Stops the calls under way; the screen hears nothing more. */
    public void release() {
        calls.cancel();
    }
}

package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.account.FansResultBean;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The station's fans (the recipients who follow its official account), bound (type 0) or not yet
 * bound (type 2), a page at a time and on a day (none: today), and the days that can be asked for.
 */
public class FansViewModel {

    public interface Api {
        @POST("account/fans/list")
        Call<HttpResult<FansResultBean>> fans(@Body Map<String, Object> request);

        @POST("account/fans/dateList")
        Call<HttpResult<List<String>>> dates(@Body Map<String, Object> request);
    }

    private final FansCallback<FansResultBean> view;
    private final Api api;
    private final BackendCalls calls = new BackendCalls();

    public FansViewModel(FansCallback<FansResultBean> view) {
        this.view = view;
        this.api = new ApiBuilder(BaseNet.getBaseUrl()).create(Api.class);
    }

    public void loadFans(int page, String date, int wxBindingStatus) {
        Map<String, Object> request = BackendCalls.station();
        request.put("pageIndex", page);
        request.put("pageSize", 10);
        request.put("date", date);
        request.put("wxBindingStatus", wxBindingStatus);
        calls.enqueue(api.fans(request), BackendCalls.Answer.of(result -> view.onLoadSuccess(result), (message, code) -> view.onLoadFail(message, code, wxBindingStatus)));
    }

    /** The days the page can show, for its date picker. */
    public void requestFirstPage(boolean isConnectSms) {
        calls.enqueue(api.dates(BackendCalls.station()), dates -> view.onDateList(dates, isConnectSms));
    }

    public void clear() {
        calls.cancel();
    }
}
